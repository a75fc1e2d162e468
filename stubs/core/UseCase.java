// Stand-in for CameraX's UseCase: its current config and attached stream spec, and config merging.
package core;

import android.util.Size;

import cameraimpl.CameraInfoInternal;
import cameraimpl.StreamSpec;
import cameraimpl.UseCaseConfig;
import cameraimpl.UseCaseSettings;

public class UseCase {
    public UseCaseSettings currentConfig = new UseCaseConfig();
    public StreamSpec attachedStreamSpec;

    public Size getAttachedSurfaceResolution() {
        return attachedStreamSpec == null ? null : attachedStreamSpec.resolution;
    }

    /**
     * The use case's own options win over the extended ones, which win over the camera defaults.
     */
    public UseCaseConfig mergeConfigs(CameraInfoInternal cameraInfo, UseCaseConfig extendedConfig, UseCaseConfig cameraDefaultConfig) {
        // cameraInfo is ignored here; CameraX also passes the merged options to the subclass's
        // onMergeConfig.
        UseCaseConfig merged = new UseCaseConfig();
        if (cameraDefaultConfig != null) {
            merged.options.putAll(cameraDefaultConfig.options);
        }
        if (extendedConfig != null) {
            merged.options.putAll(extendedConfig.options);
        }
        merged.options.putAll(currentConfig.options);
        return merged;
    }
}
