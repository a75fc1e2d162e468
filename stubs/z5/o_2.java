// Stand-in for Flutter's MethodCall under its shrunk name: a is the method name, b the arguments.
package z5;

import io.flutter.plugin.common.MethodCall;

public final class o_2 extends MethodCall {
    public final String a;
    public final Object b;

    public o_2(String method, Object arguments) {
        super(method, arguments);
        a = method;
        b = arguments;
    }

    /** One argument by key, when the arguments are a map; null when there are none. */
    public Object a(String key) {
        return arg(key);
    }
}
