// Stand-in for Camera2's capture request option helper: turns a camera2 key into an option key.
package x;

import android.hardware.camera2.CaptureRequest;

public class CaptureOptionsUtil {
    public static String v(CaptureRequest.Key<?> key) {
        return "camera2.captureRequest.option." + key.getName();
    }
}
