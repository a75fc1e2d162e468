// Stand-in for CameraX's Futures: callbacks on an executor and non-cancellation-propagating views.
package futureutil;

import futures.ResultFuture;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import pending.PendingResult;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static void addCallback(PendingResult future, BiConsumer<Object, Throwable> callback, Executor executor) {
        future.whenCompleteAsync(callback, executor);
    }

    /** A future that follows the given one; cancelling it leaves the given one running. */
    public static PendingResult nonCancellationPropagating(PendingResult future) {
        ResultFuture view = new ResultFuture();
        future.whenComplete((value, error) -> {
            if (error == null) view.complete(value);
            else view.completeExceptionally(error);
        });
        return view;
    }
}
