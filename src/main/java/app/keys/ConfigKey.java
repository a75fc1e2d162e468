package app.keys;

/**
 * A configuration key; each is distinct.
 */
public final class ConfigKey {
}
