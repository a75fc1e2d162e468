// Stand-in for the maps plugin's ground overlays controller: overlay -> its controller (c), the controller
// that handles taps (R), and b(id): whether a tap on that overlay is consumed.
package G5;

import java.util.HashMap;
import java.util.Map;

public class k {
    public final Map<Object, F_2> c = new HashMap<>();
    public k R;

    public boolean b(String overlayId) {
        for (F_2 overlay : c.values()) {
            if (overlay.d.equals(overlayId)) {
                return overlay.e;
            }
        }
        return false;
    }
}
