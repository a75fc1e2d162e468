// Stand-in for CameraX's MeteringPoint: keeps its size (c).
package F;

public class MeteringPoint {
    /**
     * Only the size is kept here; a CameraX MeteringPoint also holds its coordinates.
     */
    public final float c;

    public MeteringPoint(float size) {
        c = size;
    }
}
