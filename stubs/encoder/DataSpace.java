// Stand-in for CameraX's VideoEncoderDataSpace: compared by identity.
package encoder;

public final class DataSpace {
    public static final DataSpace UNSPECIFIED = new DataSpace();
    public static final DataSpace SDR = new DataSpace();
}
