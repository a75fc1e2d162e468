package app.shared;

import android.content.Context;

import java.util.Map;

/**
 * The one configuration all players share: the application context and the starting values by id.
 */
public final class SharedConfig {
    /**
     * In AudioFocusTest, a later lookup with a null context gets this same first instance.
     */
    public static SharedConfig instance;
    public final Context context;
    public final Map<Integer, Long> values;

    public SharedConfig(Context context, Map<Integer, Long> values) {
        this.context = context;
        this.values = values;
    }
}
