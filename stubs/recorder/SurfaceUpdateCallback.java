// Stand-in for CameraX's surface update callback.
package recorder;

public final class SurfaceUpdateCallback {
}
