// Stand-in for a shrunk multi-kind callback (kind 28: an encoder session's configure result).
package listeners;

import java.util.function.BiConsumer;

public final class SessionCallback implements BiConsumer<Object, Throwable> {
    public SessionCallback(int kind, Object session) {
    }

    @Override
    public void accept(Object result, Throwable error) {
    }
}
