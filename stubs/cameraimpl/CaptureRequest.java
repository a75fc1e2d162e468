// Stand-in for a CameraX capture request: the callback that gets its results or failure.
package cameraimpl;

import camera.CaptureFailure;
import java.util.List;

public final class CaptureRequest {
    public Callback callback;

    public interface Callback {
        void onSuccess(List<?> results);

        void onFailure(CaptureFailure failure);
    }
}
