// Stand-in for the maps BitmapDescriptor: an image for a ground overlay.
package E3;

public class c_2 {
}
