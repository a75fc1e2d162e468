// Stand-in for CameraX's DefaultSurfaceProcessor: its renderer and whether it is released.
package video;

import camera.DynamicRangeSpec;

public class SurfaceProcessor {
    public final Renderer renderer = new Renderer();
    public boolean isReleased;

    /** Stand-in for the OpenGL renderer: initialises once. */
    public static final class Renderer {
        public DynamicRangeSpec dynamicRange;

        public void initialize(DynamicRangeSpec dynamicRange) {
            if (this.dynamicRange != null) throw new IllegalStateException("OpenGlRenderer is already initialized");
            this.dynamicRange = dynamicRange;
        }
    }
}
