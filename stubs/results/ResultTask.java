// Stand-in for the pinning plugin's posted result: kind 7 secure (true), kind 8 not secure (false).
package results;

import io.flutter.plugin.common.MethodChannel;

public final class ResultTask implements Runnable {
    private final MethodChannel.Result sink;
    private final int kind;

    public ResultTask(MethodChannel.Result sink, int kind) {
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public void run() {
        sink.success(kind == 7);
    }
}
