package app.messaging;

import android.os.Message;

/**
 * One message on its way to the player's handler.
 */
public final class MessageBuilder {
    public Message message;

    public void send() {
        // message must have a target Handler; sendToTarget hands it to that handler.
        message.sendToTarget();
    }
}
