/*
 * A single process-wide instance owns a thread-safe map from keys to handlers.
 */
package app.camera;

import java.util.concurrent.ConcurrentHashMap;

import app.keys.ConfigKey;

/**
 * The process-wide table of configuration handlers by key.
 */
public final class ConfigRegistry {
    public static final ConfigRegistry instance = new ConfigRegistry();
    public final Handlers handlers = new Handlers();

    public static final class Handlers extends ConcurrentHashMap<ConfigKey, ConfigHandler> {
        public void register(ConfigKey key, ConfigHandler handler) {
            // A later registration under the same key replaces the earlier one, and a null key or
            // handler makes ConcurrentHashMap throw NullPointerException.
            put(key, handler);
        }
    }
}
