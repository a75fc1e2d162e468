// Stand-in for Flutter's BasicMessageChannel: sends each message on its name to its messenger.
package channel;

import messaging.Messenger;
import replies.ReplyHandler;

public final class MessageChannel {
    private final Messenger messenger;
    private final String name;

    public MessageChannel(Messenger messenger, String name, Object codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }

    public void send(Object message, ReplyHandler reply) {
        messenger.send(name, message, reply);
    }
}
