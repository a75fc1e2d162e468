/*
 * Immutable pair of platform usage and content-type constants; toAudioAttributes builds a new
 * framework AudioAttributes from them on every call.
 */
package app.audio.attributes;

import android.media.AudioAttributes;

/**
 * The player's audio attributes; the default is media usage (1) with unknown content type (0).
 */
public final class AudioAttributesCompat {
    public static final AudioAttributesCompat DEFAULT_ATTRIBUTES = new AudioAttributesCompat(AudioAttributes.USAGE_MEDIA, AudioAttributes.CONTENT_TYPE_UNKNOWN);
    public final int usage;
    public final int contentType;

    /**
     * The values are stored without any check and passed to the builder as they are.
     */
    public AudioAttributesCompat(int usage, int contentType) {
        this.usage = usage;
        this.contentType = contentType;
    }

    public AudioAttributes toAudioAttributes() {
        return new AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build();
    }
}
