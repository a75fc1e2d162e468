// Stand-in for CameraX's Camera2 characteristics provider handed to config resolution.
package camera2;

public interface CameraCharacteristicsProvider {
}
