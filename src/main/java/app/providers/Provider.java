package app.providers;

/**
 * Gives an object on request.
 */
public interface Provider {
    Object get();
}
