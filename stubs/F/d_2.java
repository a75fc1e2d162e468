// Stand-in for androidx.core's shrunk WindowCompat: hands on to the real WindowCompat.
package F;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class d_2 {
    public static void J(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
