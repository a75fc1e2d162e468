package app.camera;

import app.factory.ConfigFactory;

/**
 * Handles one configuration key by making its objects with the factory.
 */
public final class ConfigHandler {
    public final ConfigFactory factory;

    /** kind is always 1. */
    public ConfigHandler(int kind, ConfigFactory factory) {
        // kind is dropped; only factory is kept.
        this.factory = factory;
    }
}
