// Stand-in for a future transform: the source's result mapped through the function.
package j4;

import i4.TaskFunction;
import java.util.concurrent.CompletableFuture;

public class CallbackBinder {
    public static CompletableFuture<Object> u(CompletableFuture<?> source, TaskFunction function) {
        return source.thenApply(function::apply);
    }
}
