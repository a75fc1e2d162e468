package app.media;

/**
 * The player, as the audio pieces see it.
 */
public interface Player {
    /** Headphones were unplugged: playback should stop being loud. */
    void onAudioBecomingNoisy();
}
