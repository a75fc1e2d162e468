// Stand-in for CameraX's SurfaceSizeDefinition of a camera.
package cameraimpl;

public final class SurfaceSizeDefinition {
}
