package app.collect;

/**
 * Names an entry of a shared collection.
 */
public final class Key {
}
