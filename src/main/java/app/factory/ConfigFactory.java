package app.factory;

/**
 * Makes the objects of a configuration; kind picks which.
 */
public final class ConfigFactory {
    public final int kind;

    public ConfigFactory(int kind) {
        this.kind = kind;
    }
}
