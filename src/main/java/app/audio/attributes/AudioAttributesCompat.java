package app.audio.attributes;

import android.media.AudioAttributes;

/**
 * The player's audio attributes; the default is media usage (1).
 */
public final class AudioAttributesCompat {
    public static final AudioAttributesCompat DEFAULT_ATTRIBUTES = new AudioAttributesCompat(AudioAttributes.USAGE_MEDIA);
    public final int usage;

    public AudioAttributesCompat(int usage) {
        this.usage = usage;
    }

    public AudioAttributes toAudioAttributes() {
        return new AudioAttributes.Builder().setUsage(usage).build();
    }
}
