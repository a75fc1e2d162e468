// Stand-in for CameraX's StreamSpec: the resolution, dynamic range and options given to a stream.
package cameraimpl;

import android.util.Range;
import android.util.Size;

import core.DynamicRange;
import options.Config;

public final class StreamSpec {
    public static final Range<Integer> FRAME_RATE_RANGE_UNSPECIFIED = new Range<>(0, 0);

    public final Size resolution;
    public final DynamicRange dynamicRange;
    public final Config implementationOptions;

    public StreamSpec(Size resolution, DynamicRange dynamicRange, Config implementationOptions) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.implementationOptions = implementationOptions;
    }
}
