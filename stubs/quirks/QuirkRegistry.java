// Stand-in for CameraX's device quirks: the quirks this device has.
package quirks;

import java.util.ArrayList;
import java.util.List;

public final class QuirkRegistry {
    public static final QuirkRegistry shared = new QuirkRegistry();
    public final List<L.z0_2> quirks = new ArrayList<>();

    public Object find(Class<?> type) {
        for (L.z0_2 quirk : quirks) if (type.isInstance(quirk)) return quirk;
        return null;
    }
}
