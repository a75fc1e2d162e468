// Stand-in for CameraX's Camera2CameraControlImpl: characteristics, result listeners, session updates.
package platform;

import android.hardware.camera2.CameraCharacteristics;
import java.util.HashSet;
import java.util.Set;
import support.ZoomController;

public class CameraControlImpl {
    public ZoomController zoomController;
    public CameraCharacteristics characteristics;
    public final Set<Object> resultListeners = new HashSet<>();
    private long sessionUpdateId;

    public void addResultListener(Object listener) {
        resultListeners.add(listener);
    }

    public void removeResultListener(Object listener) {
        resultListeners.remove(listener);
    }

    /** Returns the id of the new session config. */
    public long updateSessionConfig() {
        return ++sessionUpdateId;
    }

    /** The preferred AF mode when the camera has it, else CONTROL_AF_MODE_OFF. */
    public int supportedAfMode(int preferred) {
        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (modes != null) {
            for (int mode : modes) if (mode == preferred) return preferred;
        }
        // Goes straight to OFF; CameraX tries continuous-picture, then auto AF.
        return 0;
    }
}
