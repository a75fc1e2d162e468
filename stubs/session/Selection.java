// Stand-in for the selection state: its key and the renderer with its payload registry.
package session;

import java.util.HashMap;
import java.util.Map;

public class Selection {
    public String key;
    public Renderer renderer = new Renderer();

    public static class Renderer {
        public final Registry registry = new Registry();
        public boolean invalidated;

        /** Redraws; an invalidated renderer is drawn afresh. */
        public void refresh() {
            invalidated = false;
        }
    }

    public static final class Registry {
        public final Index index = new Index();
    }

    public static final class Index {
        public final Map<Object, Object> byId = new HashMap<>();
    }
}
