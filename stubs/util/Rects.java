// Stand-in for CameraX's rect helpers: the size of a rect.
package util;

import android.graphics.Rect;
import android.util.Size;

public final class Rects {
    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }
}
