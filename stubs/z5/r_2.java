// Stand-in for Flutter's MethodChannel: a named channel over the engine's messenger.
package z5;

import androidx.fragment.app.J_2;

import y5.k;

public final class r_2 {
    /** Answers the method calls that the Dart side sends on a channel. */
    public interface Handler {
        void onMethodCall(o_2 call, k result);
    }

    private final J_2 messenger;
    private final String name;

    public r_2(J_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void b(Handler handler) {
        messenger.register(name, handler);
    }

    /** Sends a method call to the Dart side; the Dart side sends no reply back to callback. */
    public void a(String method, Object arguments, k callback) {
        messenger.send(name, method, arguments);
    }
}
