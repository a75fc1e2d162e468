package app.providers;

/**
 * Asks the delegate once and then gives the same object, locking only until it is made.
 */
public final class DoubleCheckProvider implements Provider {
    private final Provider delegate;
    /**
     * Volatile, and written after value, so a reader that sees done as true also sees value.
     */
    private volatile boolean done;
    private Object value;

    public DoubleCheckProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    value = delegate.get();
                    // Set only after delegate.get() returns; if that throws, the next call asks
                    // the delegate again.
                    done = true;
                }
            }
        }
        return value;
    }
}
