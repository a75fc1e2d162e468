// Stand-in for the encoder session's configure resolver; the encoder it sets up completes it.
package support;

import camera.OutputSurfaceRequest;
import common.FutureAdapter;
import encoder.VideoEncoderSettings;
import futures.Completer;

public final class ConfigureTask implements FutureAdapter.Resolver {
    public ConfigureTask(Object session, OutputSurfaceRequest request, VideoEncoderSettings settings, int kind) {
    }

    @Override
    public Object attachCompleter(Completer completer) {
        // Never completes the completer, unlike CameraX, whose configured encoder completes it.
        return "ConfigureEncoder";
    }
}
