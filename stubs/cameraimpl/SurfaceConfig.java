// Stand-in for CameraX's SurfaceConfig: the format, size and stream use case of one surface.
package cameraimpl;

import android.util.Size;

public final class SurfaceConfig {
    public static final StreamUseCase DEFAULT_STREAM_USE_CASE = new StreamUseCase(0);

    public final int imageFormat;
    public final Size size;
    public final StreamUseCase streamUseCase;

    public SurfaceConfig(int imageFormat, Size size, StreamUseCase streamUseCase) {
        this.imageFormat = imageFormat;
        this.size = size;
        this.streamUseCase = streamUseCase;
    }
}
