// Stand-in for Camera2's CaptureRequestOptions: L is its option bundle.
package E;

import java.util.Map;

public class CaptureRequestOptions {
    public final Options L;

    public CaptureRequestOptions(Map<Object, Object> values) {
        L = new Options(values);
    }

    public static class Options {
        private final Map<Object, Object> values;

        Options(Map<Object, Object> values) {
            this.values = values;
        }

        /** The value set for the option, or the default when none is. */
        public Object f(Object option, Object fallback) {
            return values.containsKey(option) ? values.get(option) : fallback;
        }
    }
}
