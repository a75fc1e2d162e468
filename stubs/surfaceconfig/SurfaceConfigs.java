// Stand-in for CameraX's SurfaceConfig.transformSurfaceConfig: the surface config of a format and size.
package surfaceconfig;

import android.util.Size;

import cameraimpl.ConfigSource;
import cameraimpl.StreamUseCase;
import cameraimpl.SurfaceConfig;
import cameraimpl.SurfaceSizeDefinition;

public final class SurfaceConfigs {
    public static SurfaceConfig transform(int imageFormat, Size size, SurfaceSizeDefinition definition, int cameraMode, ConfigSource source, StreamUseCase streamUseCase) {
        // Keeps the raw size, unlike CameraX, which classifies it by the size definition.
        return new SurfaceConfig(imageFormat, size, streamUseCase);
    }
}
