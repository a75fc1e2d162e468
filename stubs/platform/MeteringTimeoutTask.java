// Stand-in for CameraX's metering timeout (kind 0) and auto-cancel (kind 1); stale generations do nothing.
package platform;

import camera.CanceledOperationException;
import futures.Completer;

public final class MeteringTimeoutTask implements Runnable {
    private final int kind;
    private final long generation;
    private final FocusMeteringController controller;

    public MeteringTimeoutTask(int kind, long generation, FocusMeteringController controller) {
        this.kind = kind;
        this.generation = generation;
        this.controller = controller;
    }

    @Override
    public void run() {
        Completer completer = controller.focusCompleter;
        if (generation != controller.focusGeneration || completer == null) return;
        controller.focusCompleter = null;
        if (kind == 0) completer.set(Boolean.FALSE);
        else completer.setException(new CanceledOperationException("Cancelled by cancelFocusAndMetering()"));
    }
}
