package app.storage;

import android.content.Context;

import app.clock.ClockSource;

/**
 * A cache on the context's disk, timed by its clock.
 */
public final class DiskCache {
    public final Context context;
    public final ClockSource clock;

    public DiskCache(Context context, ClockSource clock) {
        this.context = context;
        this.clock = clock;
    }
}
