// Stand-in for CameraX's ZoomControl: zoom state, zoom implementation and the posted zoom state.
package support;

import state.ZoomSnapshot;

public class ZoomController {
    public boolean isActive;
    public Object zoomState;
    public Object zoomImpl;
    public Object cameraControl;
    public ZoomSnapshot posted;

    public void postZoomState(ZoomSnapshot state) {
        posted = state;
    }
}
