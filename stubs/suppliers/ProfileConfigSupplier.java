// Stand-in for CameraX's profile-based video encoder config supplier: the default settings plus the profile.
package suppliers;

import android.util.Range;
import android.util.Size;
import base.ValueSupplier;
import camera.DynamicRangeSpec;
import cameraimpl.InputTimebase;
import encoder.VideoEncoderSettings;
import encoderconfig.DefaultConfigSupplier;

/**
 * The kind is ignored and the profile is only attached to the default settings, while CameraX
 * derives the encoder settings from the profile.
 */
public final class ProfileConfigSupplier implements ValueSupplier {
    public String mimeType;
    public InputTimebase inputTimebase;
    public Object videoSettings;
    public Size resolution;
    public Object profile;
    public DynamicRangeSpec dynamicRange;
    public Range<Integer> frameRateRange;

    public ProfileConfigSupplier(int kind) {
    }

    @Override
    public Object get() {
        VideoEncoderSettings s = (VideoEncoderSettings) new DefaultConfigSupplier(mimeType, inputTimebase, videoSettings, resolution, dynamicRange, frameRateRange).get();
        s.profile = profile;
        return s;
    }
}
