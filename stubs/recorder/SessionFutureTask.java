// Stand-in for the encoder session's ready (0) and released (1) future resolvers; the encoder completes them.
package recorder;

import common.FutureAdapter;
import futures.Completer;

public final class SessionFutureTask implements FutureAdapter.Resolver {
    public SessionFutureTask(Object session, int kind) {
    }

    @Override
    public Object attachCompleter(Completer completer) {
        return "SessionFuture";
    }
}
