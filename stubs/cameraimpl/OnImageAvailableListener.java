// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener.
package cameraimpl;

public interface OnImageAvailableListener {
    void onImageAvailable(ImageReaderProxy reader);
}
