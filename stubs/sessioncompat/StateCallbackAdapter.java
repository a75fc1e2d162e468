// Stand-in for CameraX's capture session state callback adapter: the wrapped framework callback.
package sessioncompat;

import android.hardware.camera2.CameraCaptureSession;

public final class StateCallbackAdapter {
    public CameraCaptureSession.StateCallback callback;
}
