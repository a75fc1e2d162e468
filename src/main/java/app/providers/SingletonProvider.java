package app.providers;

import java.io.Serializable;

/**
 * Asks the delegate once and then gives the same object; for serializable delegates.
 */
public final class SingletonProvider implements Provider, Serializable {
    private final Provider delegate;
    private boolean done;
    private Object value;

    public SingletonProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized Object get() {
        // Every call takes the lock; a throwing delegate leaves done false. Serializing needs a
        // serializable delegate and value.
        if (!done) {
            value = delegate.get();
            done = true;
        }
        return value;
    }
}
