// Stand-in for CameraX's UseCaseConfig: a use case's options and their keys.
package cameraimpl;

public class UseCaseConfig extends UseCaseSettings {
    public static final String OPTION_CAPTURE_TYPE = "camerax.core.useCase.captureType";
    public static final String OPTION_SESSION_TYPE = "camerax.core.useCase.sessionType";
    public static final String OPTION_TARGET_FRAME_RATE = "camerax.core.useCase.targetFrameRate";
    public static final String OPTION_STRICT_FRAME_RATE_REQUIRED = "camerax.core.useCase.isStrictFrameRateRequired";

    /**
     * A missing option gives 0 here; CameraX's getCaptureType throws instead.
     */
    public int getCaptureType() {
        return (Integer) retrieveOption(OPTION_CAPTURE_TYPE, 0);
    }
}
