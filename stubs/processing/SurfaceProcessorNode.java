// Stand-in for CameraX's processing node: takes frames on its executor until released.
package processing;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SurfaceProcessorNode {
    public final AtomicBoolean released = new AtomicBoolean();
    public final List<InputPacket> frames = new ArrayList<>();
    public Executor executor;

    /**
     * Runs the task on the node's executor, or the fallback when the executor refuses it.
     */
    public void executeSafely(Runnable task, Runnable onRejected) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            onRejected.run();
        }
    }
}
