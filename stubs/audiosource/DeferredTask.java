// Stand-in for a shrunk multi-kind task: 9 gives an observer a value; 24-26 report a pinning failure.
package audiosource;

import cameraimpl.StateObserver;
import io.flutter.plugin.common.MethodChannel;

public final class DeferredTask implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public DeferredTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((StateObserver) first).onNewData(second);
        } else {
            String code = kind == 24 ? "UNKNOWN_HOST" : kind == 25 ? "TIMEOUT" : "IO_ERROR";
            ((MethodChannel.Result) first).error(code, ((Exception) second).getMessage(), null);
        }
    }
}
