/*
 * Static helpers: create wraps a java.util.logging logger, named by a lazily built message, in a
 * PkiKeyManager, and getAudioManager fetches the system audio service.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;

import java.util.logging.Logger;

import app.capture.PkiKeyManager;
import app.functions.LazyMessage;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    /** A kind 25 logger over the java.util.logging logger that the message names. */
    public static PkiKeyManager create(LazyMessage name) {
        // The message is built here, once per call; a null result becomes the logger name "null"
        // through String.valueOf.
        return new PkiKeyManager(25, Logger.getLogger(String.valueOf(name.get())));
    }

    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
