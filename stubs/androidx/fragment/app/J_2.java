// Stand-in for the Flutter engine's binary messenger, with the Dart side's end: call sends it a method call, received holds the calls sent to Dart.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messaging.Messenger;
import replies.ReplyHandler;
import y5.k;
import z5.o_2;
import z5.r_2;

public final class J_2 implements Messenger {
    /** A method call the app sent to the Dart side. */
    public static final class Call {
        public final String channel;
        public final String method;
        public final Object arguments;

        Call(String channel, String method, Object arguments) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
        }
    }

    /** The app's reply to a Dart-side call: a success value, or an error code and message. */
    public static final class Reply implements k {
        public boolean success;
        public Object result;
        public String errorCode;
        public String errorMessage;

        @Override
        public void success(Object result) {
            success = true;
            this.result = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }
    }

    public final List<Call> received = new ArrayList<>();
    private final Map<String, r_2.Handler> handlers = new HashMap<>();

    public void register(String channel, r_2.Handler handler) {
        handlers.put(channel, handler);
    }

    public void send(String channel, String method, Object arguments) {
        received.add(new Call(channel, method, arguments));
    }

    /** A plain message (a pigeon channel's) sent to the Dart side; it has no method name. */
    @Override
    public void send(String channel, Object message, ReplyHandler reply) {
        received.add(new Call(channel, null, message));
    }

    /** Runs the handler registered for channel on the call, as the Dart side would send it. */
    public Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        handlers.get(channel).onMethodCall(new o_2(method, arguments), reply);
        return reply;
    }
}
