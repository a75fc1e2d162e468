// Stand-in for CameraX's suggested stream specs: the spec of each use case and the frame-rate limit.
package streamspecs;

import java.util.Map;

public final class SuggestedStreamSpecs {
    public final int maxSupportedFrameRate;
    public final Map streamSpecs;

    public SuggestedStreamSpecs(int maxSupportedFrameRate, Map streamSpecs) {
        this.maxSupportedFrameRate = maxSupportedFrameRate;
        this.streamSpecs = streamSpecs;
    }
}
