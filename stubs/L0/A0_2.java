// Stand-in for androidx.core's shrunk window insets controller (the pre-API-30 form; B0_2 and D0 are the later ones): hands on to WindowInsetsControllerCompat.
package L0;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import K.n_2;

public class A0_2 {
    private final WindowInsetsControllerCompat controller;

    public A0_2(Window window, n_2 view) {
        controller = new WindowInsetsControllerCompat(window, view.view);
    }

    /** Light status bar appearance: dark icons over a light background. */
    public void setAppearanceLightStatusBars(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }
}
