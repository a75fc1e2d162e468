// Stand-in for CameraX's use-case option readers: input format and stream use case from the options.
package cameraimpl;

import options.Config;

public class UseCaseSettings extends Config {
    public static final String OPTION_INPUT_FORMAT = "camerax.core.imageInput.inputFormat";
    public static final String OPTION_STREAM_USE_CASE = "camerax.core.useCase.streamUseCase";

    public int getInputFormat() {
        return (Integer) options.get(OPTION_INPUT_FORMAT);
    }

    public StreamUseCase getStreamUseCase() {
        return (StreamUseCase) retrieveOption(OPTION_STREAM_USE_CASE, SurfaceConfig.DEFAULT_STREAM_USE_CASE);
    }
}
