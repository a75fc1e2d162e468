// Stand-in for CameraX's CameraInfo: r() gives the camera state, p() the zoom state.
package L;

public interface CameraInfo {
    Object r();

    Object p();
}
