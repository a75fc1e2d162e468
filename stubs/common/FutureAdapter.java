// Stand-in for CallbackToFutureAdapter: hands a resolver a completer and returns the completer's future.
package common;

import futures.Completer;
import futures.ResultFuture;

public final class FutureAdapter {
    private FutureAdapter() {
    }

    public interface Resolver {
        Object attachCompleter(Completer completer);
    }

    public static ResultFuture getFuture(Resolver resolver) {
        Completer completer = new Completer();
        // A throwing resolver propagates here; CallbackToFutureAdapter instead fails the future
        // with it.
        resolver.attachCompleter(completer);
        return completer.future;
    }
}
