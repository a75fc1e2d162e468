package app.options;

import app.keys.ConfigKey;

public final class ConfigKeys {
    private ConfigKeys() {
    }

    /** A new key, unlike any other. */
    public static ConfigKey create() {
        // ConfigKey has no equals, so each key is equal only to itself.
        return new ConfigKey();
    }
}
