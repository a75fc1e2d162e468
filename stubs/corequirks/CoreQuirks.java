// Stand-in for CameraX's core device quirks: the quirks loaded for this device, by class.
package corequirks;

import java.util.HashMap;
import java.util.Map;

public final class CoreQuirks {
    public static final Map<Class<?>, Object> QUIRKS = new HashMap<>();
}
