// Stand-in for CameraX's crop-region zoom: the sensor area cropped by the zoom ratio.
package platform;

import android.graphics.Rect;
import futures.Completer;

public final class ZoomImpl {
    public Rect sensorRect = new Rect();
    public float ratio = 1f;

    public Rect cropRegion() {
        int w = (int) (sensorRect.width() / ratio);
        int h = (int) (sensorRect.height() / ratio);
        int left = sensorRect.left + (sensorRect.width() - w) / 2;
        int top = sensorRect.top + (sensorRect.height() - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    public void applyZoomRatio(float ratio, Completer completer) {
        this.ratio = ratio;
        // Completes at once; CameraX waits for a capture result with the new crop.
        completer.set(null);
    }
}
