// Stand-in for a shrunk multi-kind callback (kind 12: a recorder's encoder-session configure result).
package effects;

import java.util.function.BiConsumer;

public final class ResultBridge implements BiConsumer<Object, Throwable> {
    public ResultBridge(int kind, Object owner, Object session) {
    }

    @Override
    public void accept(Object result, Throwable error) {
    }
}
