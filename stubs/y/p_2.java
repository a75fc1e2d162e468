// Stand-in for CameraX's AE mode helper: v gives the mode if the camera offers it, else CONTROL_AE_MODE_ON (1).
package y;

public final class p_2 {
    public static int v(int[] availableModes, int mode) {
        for (int m : availableModes) {
            if (m == mode) {
                return mode;
            }
        }
        return 1;
    }
}
