// Stand-in for CameraX's capture-result listener that waits for the AF outcome of a metering request.
package platform;

public final class AfResultListener {
    public AfResultListener(FocusMeteringController controller, boolean cancelAfAfterTimeout, long sessionUpdateId) {
    }
}
