// Stand-in for CameraX's SurfaceRequest: what the output asks for and whether it was serviced.
package camera;

import android.util.Range;
import android.util.Size;

public final class OutputSurfaceRequest {
    public boolean serviced;
    public DynamicRangeSpec dynamicRange;
    public Range<Integer> frameRateRange;
    public Size resolution;

    public boolean isServiced() {
        return serviced;
    }
}
