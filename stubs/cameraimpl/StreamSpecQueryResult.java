// Stand-in for CameraX's stream spec query result: specs for new configs and attached surfaces.
package cameraimpl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StreamSpecQueryResult {
    public final Map useCaseStreamSpecs = new LinkedHashMap();
    public final Map attachedSurfaceStreamSpecs = new LinkedHashMap();
    public int maxSupportedFrameRate;
}
