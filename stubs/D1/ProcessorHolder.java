// Stand-in for a holder of a pending processor or session: b is its future.
package D1;

import java.util.concurrent.CompletableFuture;

public class ProcessorHolder {
    public final CompletableFuture<?> b;

    public ProcessorHolder(CompletableFuture<?> pending) {
        b = pending;
    }
}
