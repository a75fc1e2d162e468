// Stand-in for Flutter's MethodCall: a is the method name, b the arguments.
package z5;

import java.util.Map;

public final class o_2 {
    public final String a;
    public final Object b;

    public o_2(String method, Object arguments) {
        a = method;
        b = arguments;
    }

    /** One argument by key, when the arguments are a map; null when there are none. */
    public Object a(String key) {
        return b == null ? null : ((Map<?, ?>) b).get(key);
    }
}
