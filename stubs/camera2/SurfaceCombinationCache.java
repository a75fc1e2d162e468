// Stand-in for CameraX's cache of supported surface combinations, by camera id.
package camera2;

import java.util.HashMap;
import java.util.Map;

public final class SurfaceCombinationCache {
    public final Map<String, SupportedSurfaceCombination> combinationsByCameraId = new HashMap<>();
}
