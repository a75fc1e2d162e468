// Stand-in for CallbackToFutureAdapter.Completer: completes its future.
package futures;

public final class Completer {
    public final ResultFuture future = new ResultFuture();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable error) {
        return future.completeExceptionally(error);
    }
}
