/*
 * Immutable holder that builds a platform AudioFocusRequest once, in its constructor, from a gain,
 * audio attributes, a pause-when-ducked flag and a listener bound to a handler. Equality and
 * hashing use those five inputs and leave out the built request, so two holders made from equal
 * inputs compare equal.
 */
package app.audio;

import android.media.AudioFocusRequest;
import android.os.Handler;

import app.audio.attributes.AudioAttributesCompat;
import app.focus.FocusListener;

import java.util.Objects;

public final class FocusRequestHolder {
    public final int focusGain;
    public final Handler handler;
    public final AudioAttributesCompat attributes;
    public final boolean willPauseWhenDucked;
    public final FocusListener focusListener;
    public final AudioFocusRequest focusRequest;

    public FocusRequestHolder(int focusGain, FocusListener focusListener, Handler handler, AudioAttributesCompat attributes, boolean willPauseWhenDucked) {
        this.focusGain = focusGain;
        this.handler = handler;
        this.attributes = attributes;
        this.willPauseWhenDucked = willPauseWhenDucked;
        this.focusListener = focusListener;
        // attributes must be non-null because toAudioAttributes is called on it, and the listener
        // is called on the handler's thread.
        this.focusRequest = new AudioFocusRequest.Builder(focusGain).setAudioAttributes(attributes.toAudioAttributes()).setWillPauseWhenDucked(willPauseWhenDucked).setOnAudioFocusChangeListener(focusListener, handler).build();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FocusRequestHolder) {
                FocusRequestHolder focusRequestHolder = (FocusRequestHolder) obj;
                // focusListener is compared with equals and must be non-null, while handler and
                // attributes go through Objects.equals, which accepts nulls.
                if (this.focusGain == focusRequestHolder.focusGain && this.willPauseWhenDucked == focusRequestHolder.willPauseWhenDucked && this.focusListener.equals(focusRequestHolder.focusListener) && Objects.equals(this.handler, focusRequestHolder.handler) && Objects.equals(this.attributes, focusRequestHolder.attributes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same five fields that equals compares, so equal holders get equal hash codes.
        return Objects.hash(Integer.valueOf(this.focusGain), this.focusListener, this.handler, this.attributes, Boolean.valueOf(this.willPauseWhenDucked));
    }
}
