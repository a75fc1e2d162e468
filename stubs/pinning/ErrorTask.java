// Stand-in for the pinning plugin's posted report of an unexpected failure.
package pinning;

import channels.ResultSink;

public final class ErrorTask implements Runnable {
    private final ResultSink sink;
    private final Exception error;

    public ErrorTask(ResultSink sink, Exception error, int kind) {
        this.sink = sink;
        this.error = error;
    }

    @Override
    public void run() {
        sink.error("ERROR", error.toString(), null);
    }
}
