// Stand-in for CameraX's Camera: b() gives its camera info.
package F;

public interface Camera {
    Object b();
}
