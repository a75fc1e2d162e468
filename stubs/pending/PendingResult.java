// Stand-in for ListenableFuture: a CompletableFuture.
package pending;

import java.util.concurrent.CompletableFuture;

public class PendingResult extends CompletableFuture<Object> {
}
