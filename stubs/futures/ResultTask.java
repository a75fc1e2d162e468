// Stand-in for the task that hands a result to its handler's onSuccess.
package futures;

import app.capture.PkiKeyManager;

public final class ResultTask implements Runnable {
    private final PkiKeyManager handler;
    private final Object result;

    public ResultTask(int kind, PkiKeyManager handler, Object result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        handler.onSuccess(result);
    }
}
