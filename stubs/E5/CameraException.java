// Stand-in for the camera plugin's error carrying its own code (z), message (A) and details (B).
package E5;

public class CameraException extends RuntimeException {
    public final String z;
    public final String A;
    public final Object B;

    public CameraException(String code, String message, Object details) {
        super(message);
        z = code;
        A = message;
        B = details;
    }
}
