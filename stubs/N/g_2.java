// Stand-in for CameraX's Exif wrapper: keeps the parsed Exif.
package N;

public class g_2 {
    public final Y0.g_2 a;

    public g_2(Y0.g_2 exif) {
        this.a = exif;
    }
}
