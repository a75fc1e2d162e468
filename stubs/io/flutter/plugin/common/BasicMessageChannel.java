// Stand-in for Flutter's BasicMessageChannel: sends each message on its name to its messenger.
package io.flutter.plugin.common;

import replies.ReplyHandler;

public final class BasicMessageChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public BasicMessageChannel(BinaryMessenger messenger, String name, Object codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }

    public void send(Object message, ReplyHandler reply) {
        // The message goes unencoded; Flutter's channel encodes it with the codec first.
        messenger.send(name, message, reply);
    }
}
