// Stand-in for CameraX's video mime info resolver: the media settings' mime type and the profile the capabilities give for a dynamic range.
package encoderconfig;

import camera.DynamicRangeSpec;
import java.util.Map;
import recorder.MediaSettings;

public final class ProfileResolver {
    public String mimeType;
    public Object profile;

    public static ProfileResolver resolve(DynamicRangeSpec dynamicRange, MediaSettings settings, Map<Object, Object> capabilities) {
        ProfileResolver r = new ProfileResolver();
        r.mimeType = settings.mimeType;
        r.profile = capabilities.get(dynamicRange);
        return r;
    }
}
