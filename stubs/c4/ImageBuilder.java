// Stand-in for the camera plugin's image data built from a timestamp, a duration and planes.
package c4;

import java.util.List;

public class ImageBuilder {
    public final long timestamp;
    public final long duration;
    public final List<?> planes;

    private ImageBuilder(long timestamp, long duration, List<?> planes) {
        this.timestamp = timestamp;
        this.duration = duration;
        this.planes = planes;
    }

    public static ImageBuilder i(long timestamp, long duration, List<?> planes) {
        return new ImageBuilder(timestamp, duration, planes);
    }
}
