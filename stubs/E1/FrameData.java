// Stand-in for a frame's data: z is its value.
package E1;

public class FrameData {
    public final Object z;

    public FrameData(Object value) {
        z = value;
    }
}
