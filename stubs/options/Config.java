// Stand-in for CameraX's Config: an option bag read with a fallback for missing options.
package options;

import java.util.HashMap;
import java.util.Map;

public class Config {
    public final Map<Object, Object> options = new HashMap<>();

    public Object retrieveOption(Object key, Object valueIfMissing) {
        return options.containsKey(key) ? options.get(key) : valueIfMissing;
    }
}
