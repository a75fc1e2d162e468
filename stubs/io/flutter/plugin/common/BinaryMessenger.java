// Stand-in for Flutter's BinaryMessenger: messages pass as objects, with no codec.
package io.flutter.plugin.common;

import replies.ReplyHandler;

public interface BinaryMessenger {
    void send(String channel, Object message, ReplyHandler reply);

    /** Where a method channel's handler is registered, to answer the Dart side's calls on channel. */
    default void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
    }
}
