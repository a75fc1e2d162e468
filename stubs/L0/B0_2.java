// Stand-in for androidx.core's shrunk API 30 window insets controller: as A0_2, since WindowInsetsControllerCompat picks the form for the API level.
package L0;

import android.view.Window;

import K.n_2;

public class B0_2 extends A0_2 {
    public B0_2(Window window, n_2 view) {
        super(window, view);
    }
}
