// Stand-in for CameraX's CameraControl.OperationCanceledException.
package camera;

/**
 * Unchecked here, unlike CameraX's checked exception.
 */
public final class CanceledOperationException extends RuntimeException {
    public CanceledOperationException(String message) {
        super(message);
    }
}
