// Stand-in for the maps GroundOverlay: a ground overlay shown on the map.
package E3;

public class o_2 {
}
