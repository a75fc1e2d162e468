// Stand-in for CameraX's MeteringPointFactory: makes a metering point of the given size.
package F;

public class MeteringPointFactory {
    public MeteringPoint a(float x, float y, float size) {
        // x and y are ignored here, unlike CameraX, which maps them onto the point.
        return new MeteringPoint(size);
    }
}
