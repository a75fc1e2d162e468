// Stand-in for CameraX's ImageUtil.CodecFailedException: an image could not be encoded.
package U;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
