// Stand-in for CameraX's effects DefaultSurfaceProcessor: its renderer and whether it is released.
package effects;

import video.SurfaceProcessor;

public class EffectProcessor {
    public final SurfaceProcessor.Renderer renderer = new SurfaceProcessor.Renderer();
    public boolean isReleased;
}
