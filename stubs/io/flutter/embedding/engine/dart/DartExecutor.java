// Stand-in for Flutter's DartExecutor, the engine's messenger, with the Dart side's end: call sends the app a method call, received holds what the app sent to Dart.
package io.flutter.embedding.engine.dart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import replies.ReplyHandler;

public final class DartExecutor implements BinaryMessenger {
    /** A message the app sent to the Dart side; method is null for a plain (pigeon) message. */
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
    public static final class Reply implements MethodChannel.Result {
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
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    @Override
    public void send(String channel, Object message, ReplyHandler reply) {
        // The reply handler is never called here, unlike Flutter's messenger, which passes it the
        // Dart side's answer.
        if (message instanceof MethodCall) {
            MethodCall call = (MethodCall) message;
            received.add(new Call(channel, call.method, call.arguments));
        } else {
            received.add(new Call(channel, null, message));
        }
    }

    /** Runs the handler registered for channel on the call, as the Dart side would send it. */
    public Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        handlers.get(channel).onMethodCall(new MethodCall(method, arguments), reply);
        return reply;
    }
}
