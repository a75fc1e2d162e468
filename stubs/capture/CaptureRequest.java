// Stand-in for CameraX's capture node request: its id, tag key and stage ids.
package capture;

import java.util.List;

public final class CaptureRequest {
    public int requestId;
    public String tagBundleKey;
    public List<Integer> stageIds;
}
