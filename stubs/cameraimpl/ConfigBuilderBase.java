// Stand-in for CameraX's SessionConfig.BaseBuilder: camera and session callback lists.
package cameraimpl;

import java.util.ArrayList;
import java.util.List;

public class ConfigBuilderBase {
    public final CaptureBuilder captureBuilder = new CaptureBuilder();
    public final List<Object> sessionCallbacks = new ArrayList<>();

    public static final class CaptureBuilder {
        public final List<Object> cameraCallbacks = new ArrayList<>();
    }
}
