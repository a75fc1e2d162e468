/*
 * Its static initializer runs once, when the class is first loaded, and registers in
 * ConfigRegistry a ConfigHandler of kind 1 wrapping ConfigFactory(4) under a key from
 * ConfigKeys.create(). The volatile instance field is only declared here.
 */
package app.config;

import app.camera.ConfigHandler;
import app.camera.ConfigRegistry;
import app.capture.PkiKeyManager;
import app.factory.ConfigFactory;
import app.keys.ConfigKey;
import app.options.ConfigKeys;

public abstract class ConfigInitializer {
    public static volatile PkiKeyManager instance;

    static {
        ConfigRegistry configRegistry = ConfigRegistry.instance;
        ConfigKey configKeyCreate = ConfigKeys.create();
        ConfigFactory configFactory = new ConfigFactory(4);
        configRegistry.getClass();
        configRegistry.handlers.register(configKeyCreate, new ConfigHandler(1, configFactory));
    }
}
