// Stand-in for CameraX's processing request: its processor and the completer finished when it ends.
package capture;

import java.util.concurrent.CompletableFuture;

public final class ProcessingRequest {
    public CaptureProcessor processor;
    public final Completer completer = new Completer();

    public static final class Completer extends CompletableFuture<Void> {
        public void complete() {
            complete(null);
        }
    }
}
