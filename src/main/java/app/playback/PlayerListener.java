package app.playback;

import app.messaging.EventDispatcher;

/**
 * The player's end of the focus manager: messages go to the player through its dispatcher.
 */
public final class PlayerListener {
    public final EventDispatcher dispatcher;

    public PlayerListener(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
