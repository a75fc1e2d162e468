// Stand-in for CameraX's Camera2 device quirks: the quirks loaded for this device, by class.
package camera2quirks;

import java.util.HashMap;
import java.util.Map;

public final class Camera2Quirks {
    public static final Map<Class<?>, Object> QUIRKS = new HashMap<>();
}
