// Stand-in for CameraX's shared default values: B is the image analysis default config.
package F;

public class SharedConstants {
    public static final Object B = new Object();
}
