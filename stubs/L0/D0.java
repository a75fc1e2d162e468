// Stand-in for androidx.core's shrunk API 35 window insets controller: as A0_2, since WindowInsetsControllerCompat picks the form for the API level.
package L0;

import android.view.Window;

import K.n_2;

public class D0 extends B0_2 {
    public D0(Window window, n_2 view) {
        super(window, view);
    }
}
