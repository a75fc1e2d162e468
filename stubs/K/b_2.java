// Stand-in for CameraX's image-to-JPEG request: the input packet (a) and the JPEG quality (b).
package K;

public class b_2 {
    public final V.b_2 a;
    public final int b;

    public b_2(V.b_2 input, int jpegQuality) {
        this.a = input;
        this.b = jpegQuality;
    }
}
