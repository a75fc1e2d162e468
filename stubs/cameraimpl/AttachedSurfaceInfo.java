// Stand-in for CameraX's AttachedSurfaceInfo: an already attached surface and its settings.
package cameraimpl;

import android.util.Range;
import android.util.Size;

import core.DynamicRange;
import options.Config;

import java.util.List;

public final class AttachedSurfaceInfo {
    public final SurfaceConfig surfaceConfig;
    public final int imageFormat;
    public final Size size;
    public final DynamicRange dynamicRange;
    public final List captureTypes;
    public final Config implementationOptions;
    public final int sessionType;
    public final Range targetFrameRate;
    public final boolean strictFrameRateRequired;

    public AttachedSurfaceInfo(SurfaceConfig surfaceConfig, int imageFormat, Size size, DynamicRange dynamicRange, List captureTypes, Config implementationOptions, int sessionType, Range targetFrameRate, boolean strictFrameRateRequired) {
        this.surfaceConfig = surfaceConfig;
        this.imageFormat = imageFormat;
        this.size = size;
        this.dynamicRange = dynamicRange;
        this.captureTypes = captureTypes;
        this.implementationOptions = implementationOptions;
        this.sessionType = sessionType;
        this.targetFrameRate = targetFrameRate;
        this.strictFrameRateRequired = strictFrameRateRequired;
    }
}
