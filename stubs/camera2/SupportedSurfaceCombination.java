// Stand-in for CameraX's SupportedSurfaceCombination: picks the largest sorted size for each new config.
package camera2;

import android.util.Size;

import cameraimpl.AttachedSurfaceInfo;
import cameraimpl.StreamSpec;
import cameraimpl.StreamSpecQueryResult;
import cameraimpl.SurfaceSizeDefinition;

import java.util.List;
import java.util.Map;

public final class SupportedSurfaceCombination {
    public final SurfaceSizeDefinition sizeDefinition = new SurfaceSizeDefinition();
    public int maxSupportedFrameRate;

    public SurfaceSizeDefinition getSurfaceSizeDefinition(int imageFormat) {
        return sizeDefinition;
    }

    /**
     * A config with no supported size gets no spec; attached surfaces keep their size.
     */
    public StreamSpecQueryResult getSuggestedStreamSpecifications(int cameraMode, List<AttachedSurfaceInfo> attachedSurfaces, Map<Object, List<Size>> configToSizes, boolean hasVideoCapture, boolean strictFrameRate, boolean smoothAutoExposure) {
        StreamSpecQueryResult result = new StreamSpecQueryResult();
        // Each config gets its first listed size with no check that the combination is supported;
        // CameraX throws IllegalArgumentException when none is.
        for (Map.Entry<Object, List<Size>> entry : configToSizes.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                result.useCaseStreamSpecs.put(entry.getKey(), new StreamSpec(entry.getValue().get(0), null, null));
            }
        }
        for (AttachedSurfaceInfo info : attachedSurfaces) {
            result.attachedSurfaceStreamSpecs.put(info, new StreamSpec(info.size, info.dynamicRange, info.implementationOptions));
        }
        result.maxSupportedFrameRate = maxSupportedFrameRate;
        return result;
    }
}
