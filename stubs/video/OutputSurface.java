// Stand-in for CameraX's SurfaceOutput.
package video;

public final class OutputSurface {
}
