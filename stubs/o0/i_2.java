// Stand-in for a shrunk transforming future: b(value) completes it with the function of value, c(th) fails it.
package o0;

import java.util.concurrent.CompletableFuture;

public class i_2 extends CompletableFuture<Object> {
    private final i6.l function;

    public i_2(i6.l function) {
        this.function = function;
    }

    public void b(Object value) {
        complete(function.a(value));
    }

    public void c(Throwable th) {
        completeExceptionally(th);
    }
}
