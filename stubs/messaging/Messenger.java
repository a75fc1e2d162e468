// Stand-in for Flutter's BinaryMessenger.
package messaging;

import replies.ReplyHandler;

public interface Messenger {
    void send(String channel, Object message, ReplyHandler reply);
}
