// Stand-in for CameraX's screen flash capture step: the app's screen flash.
package platform;

import state.FlashListener;

public final class ScreenFlashTask {
    public ScreenFlash screenFlash;

    public interface ScreenFlash {
        void applyFlash(long expirationTimeMillis, FlashListener listener);
    }
}
