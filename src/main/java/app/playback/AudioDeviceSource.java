package app.playback;

import android.content.Context;

/**
 * The audio output devices of a context.
 */
public final class AudioDeviceSource {
    public final Context context;

    public AudioDeviceSource(Context context) {
        this.context = context;
    }
}
