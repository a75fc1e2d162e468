// Stand-in for CameraX's excluded supported sizes container: the sizes left out for a camera.
package outputsizes;

public final class ExcludedSizes {
    public final String cameraId;
    public final boolean loaded;

    public ExcludedSizes(String cameraId, boolean loaded) {
        this.cameraId = cameraId;
        this.loaded = loaded;
    }
}
