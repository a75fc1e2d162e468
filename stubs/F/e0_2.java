// Stand-in for CameraX's ImageCaptureException: a capture failure (code 0 Exif, 1 encoding).
package F;

public class e0_2 extends Exception {
    public e0_2(int code, String message, Throwable cause) {
        // The code is dropped here; CameraX keeps it for getImageCaptureError().
        super(message, cause);
    }
}
