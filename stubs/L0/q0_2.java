// Stand-in for androidx.core's shrunk API 29 window helpers: stop the system enforcing contrast behind the status (o) and navigation (w) bars.
package L0;

import android.view.Window;

public final class q0_2 {
    public static void o(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void w(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
