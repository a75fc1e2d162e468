// Stand-in for CameraX's DynamicRange: the encoder data space it maps to.
package camera;

import encoder.DataSpace;

public final class DynamicRangeSpec {
    public DataSpace dataSpace = DataSpace.UNSPECIFIED;
}
