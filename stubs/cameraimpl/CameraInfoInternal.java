// Stand-in for CameraX's CameraInfoInternal: camera id, sensor rect and supported sizes per format.
package cameraimpl;

import android.graphics.Rect;
import android.util.Size;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraInfoInternal {
    public final String cameraId;
    public Rect sensorRect;
    public final Map<Integer, List<Size>> supportedResolutions = new HashMap<>();

    public CameraInfoInternal(String cameraId) {
        this.cameraId = cameraId;
    }

    public String getCameraId() {
        return cameraId;
    }

    public Rect getSensorRect() {
        return sensorRect;
    }
}
