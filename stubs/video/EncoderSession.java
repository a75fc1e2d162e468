// Stand-in for CameraX's VideoEncoderSession: state, surface request, futures and its sequential executor.
package video;

import futures.ResultFuture;
import java.util.concurrent.Executor;

public final class EncoderSession {
    public int state;
    public Object surfaceRequest;
    public ResultFuture readyFuture;
    public ResultFuture releasedFuture;
    public final Executor sessionExecutor;

    public EncoderSession(Object encoderFactory, Executor sessionExecutor, Executor executor) {
        this.sessionExecutor = sessionExecutor;
    }
}
