package app.playback;

/**
 * Where the player's events go.
 */
public interface EventSink {
}
