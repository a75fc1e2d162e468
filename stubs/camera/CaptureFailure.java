// Stand-in for CameraX's camera capture failure.
package camera;

public final class CaptureFailure {
}
