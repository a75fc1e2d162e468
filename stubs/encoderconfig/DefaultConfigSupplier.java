// Stand-in for CameraX's default video encoder config supplier: settings from the request alone.
package encoderconfig;

import android.util.Range;
import android.util.Size;
import base.ValueSupplier;
import camera.DynamicRangeSpec;
import cameraimpl.InputTimebase;
import encoder.VideoEncoderSettings;

public final class DefaultConfigSupplier implements ValueSupplier {
    private final String mimeType;
    private final InputTimebase inputTimebase;
    private final Size resolution;
    private final DynamicRangeSpec dynamicRange;

    /**
     * Ignores videoSettings and frameRateRange; CameraX derives bitrate and frame rate from them,
     * left zero here.
     */
    public DefaultConfigSupplier(String mimeType, InputTimebase inputTimebase, Object videoSettings, Size resolution, DynamicRangeSpec dynamicRange, Range<Integer> frameRateRange) {
        this.mimeType = mimeType;
        this.inputTimebase = inputTimebase;
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
    }

    @Override
    public Object get() {
        VideoEncoderSettings s = new VideoEncoderSettings();
        s.mimeType = mimeType;
        s.inputTimebase = inputTimebase;
        s.resolution = resolution;
        s.dataSpace = dynamicRange.dataSpace;
        return s;
    }
}
