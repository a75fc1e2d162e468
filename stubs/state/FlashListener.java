// Stand-in for CameraX's ScreenFlashListener.
package state;

public final class FlashListener {
}
