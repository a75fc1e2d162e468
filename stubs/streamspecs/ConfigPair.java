// Stand-in for CameraX's pair of a use case's extended config and camera default config.
package streamspecs;

import cameraimpl.UseCaseConfig;

public final class ConfigPair {
    public final UseCaseConfig extendedConfig;
    public final UseCaseConfig cameraDefaultConfig;

    public ConfigPair(UseCaseConfig extendedConfig, UseCaseConfig cameraDefaultConfig) {
        this.extendedConfig = extendedConfig;
        this.cameraDefaultConfig = cameraDefaultConfig;
    }
}
