// Stand-in for CameraX's encoder surface input.
package encoder;

public final class SurfaceInput {
}
