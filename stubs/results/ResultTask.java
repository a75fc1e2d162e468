// Stand-in for the pinning plugin's posted result: kind 7 secure (true), kind 8 not secure (false).
package results;

import channels.ResultSink;

public final class ResultTask implements Runnable {
    private final ResultSink sink;
    private final int kind;

    public ResultTask(ResultSink sink, int kind) {
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public void run() {
        sink.success(kind == 7);
    }
}
