// Stand-in for future helpers: o gives a finished result, k one that follows another but is not cancelled with it.
package j4;

import java.util.concurrent.CompletableFuture;

public class ResultCodec {
    public static CompletableFuture<Object> o(Object value) {
        return CompletableFuture.completedFuture(value);
    }

    public static <T> CompletableFuture<T> k(CompletableFuture<T> future) {
        return future.copy();
    }
}
