// Stand-in for CameraX's immutable ZoomState value.
package state;

import platform.ZoomStateImpl;

/**
 * Holds only the ratio, while CameraX's ZoomState also gives the minimum, maximum and linear zoom.
 */
public final class ZoomSnapshot {
    public final float ratio;

    public ZoomSnapshot(float ratio) {
        this.ratio = ratio;
    }

    public static ZoomSnapshot from(ZoomStateImpl state) {
        return new ZoomSnapshot(state.ratio);
    }
}
