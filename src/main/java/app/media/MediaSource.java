package app.media;

import android.content.Context;

/**
 * A source of media for a context.
 */
public final class MediaSource {
    public final Context context;

    public MediaSource(Context context) {
        this.context = context;
    }
}
