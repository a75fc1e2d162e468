// Stand-in for CameraX's FocusMeteringAction: normalized AF/AE/AWB points and the auto-cancel delay.
package camera;

import android.graphics.PointF;
import java.util.ArrayList;
import java.util.List;

public final class MeteringAction {
    public final List<PointF> afPoints = new ArrayList<>();
    public final List<PointF> aePoints = new ArrayList<>();
    public final List<PointF> awbPoints = new ArrayList<>();
    public long autoCancelMillis;
}
