// Stand-in for CameraX's FocusMeteringControl: metering state and the point-to-region conversion.
package platform;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;
import futures.Completer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class FocusMeteringController {
    public boolean isActive;
    public CameraControlImpl cameraControl;
    public Rational previewAspectRatio;
    public ScheduledExecutorService scheduler;
    public Object sessionListener;
    public Object exposureListener;
    public Completer focusCompleter;
    public Completer exposureCompleter;
    public ScheduledFuture<?> autoCancelFuture;
    public ScheduledFuture<?> timeoutFuture;
    public MeteringRectangle[] afRects;
    public MeteringRectangle[] aeRects;
    public MeteringRectangle[] awbRects;
    public boolean afRequested;
    public boolean focusCompleted;
    public boolean focusSuccessful;
    public int currentAfState;
    public long focusGeneration;
    public Boolean afTrigger;

    /** Sends an AF trigger (recorded here with whether AE mode is overridden). */
    public void triggerAf(boolean overrideAeMode) {
        // Only records the flag; CameraX sends a capture request with an AF trigger.
        afTrigger = overrideAeMode;
    }

    /** Up to maxRegions in-range points, each as a region a tenth of the crop region wide and high. */
    public List<MeteringRectangle> toMeteringRectangles(List<PointF> points, int maxRegions, Rational aspectRatio, Rect crop, int mode) {
        // Aspect ratio and mode are ignored, and each region is a fixed tenth of the crop; CameraX
        // uses each point's size and corrects for aspect ratio.
        List<MeteringRectangle> regions = new ArrayList<>();
        for (PointF p : points) {
            if (regions.size() == maxRegions) break;
            if (p.x < 0 || p.x > 1 || p.y < 0 || p.y > 1) continue;
            int x = crop.left + (int) (p.x * crop.width());
            int y = crop.top + (int) (p.y * crop.height());
            Rect r = new Rect(x - crop.width() / 20, y - crop.height() / 20, x + crop.width() / 20, y + crop.height() / 20);
            r.intersect(crop);
            regions.add(new MeteringRectangle(r, MeteringRectangle.METERING_WEIGHT_MAX));
        }
        return regions;
    }
}
