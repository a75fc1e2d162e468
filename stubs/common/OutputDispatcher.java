// Stand-in for CameraX's surface processor node output step: gives an output surface to an output entry.
package common;

import java.util.Map;
import video.OutputSurface;

public interface OutputDispatcher {
    void dispatch(OutputSurface surface, Map.Entry<?, ?> output);
}
