// Stand-in for CameraX's ZoomStateImpl.
package platform;

public final class ZoomStateImpl {
    public float ratio = 1f;

    public void setZoomRatio(float ratio) {
        // No range check; CameraX throws outside its limits.
        this.ratio = ratio;
    }
}
