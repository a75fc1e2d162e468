package app.camera.info;

import android.hardware.camera2.CaptureRequest;

/**
 * Capture request keys the camera code sets.
 */
public final class CaptureKeys {
    public static final Object scalerKey = CaptureRequest.SCALER_CROP_REGION;

    private CaptureKeys() {
    }
}
