// Stand-in for the pinning plugin's posted report of an unexpected failure.
package pinning;

import io.flutter.plugin.common.MethodChannel;

public final class ErrorTask implements Runnable {
    private final MethodChannel.Result sink;
    private final Exception error;

    public ErrorTask(MethodChannel.Result sink, Exception error, int kind) {
        this.sink = sink;
        this.error = error;
    }

    @Override
    public void run() {
        sink.error("ERROR", error.toString(), null);
    }
}
