/*
 * Provider whose index chooses what get() builds: 0 the AudioManager from LoggerFactory, 1 and 2 a
 * DiskCache with a new ClockSource, 3 a MediaSource, 4 the shared SharedConfig, and any other
 * index an AudioDeviceSource. Cases 1, 2, 3 and the default create a new object on each call.
 */
package app.audio;

import app.storage.DiskCache;

import app.media.MediaSource;

import android.content.Context;

import app.clock.ClockSource;
import app.playback.AudioDeviceSource;
import app.providers.Provider;
import app.shared.SharedConfig;

import java.util.HashMap;

public final class ServiceFactory implements Provider {
    public final int index;
    public final Context context;

    public ServiceFactory(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return LoggerFactory.getAudioManager(this.context);
            case 1:
                return new DiskCache(this.context, new ClockSource());
            case 2:
                return new DiskCache(this.context, new ClockSource());
            case 3:
                return new MediaSource(this.context);
            case 4: {
                Context context = this.context;
                SharedConfig sharedConfig;
                // Locking on the class makes concurrent first calls create only one SharedConfig.
                synchronized (SharedConfig.class) {
                    if (SharedConfig.instance == null) {
                        // The application context is stored, not the one passed in, and a null
                        // context yields null.
                        Context appContext = context == null ? null : context.getApplicationContext();
                        // The eight entries are fixed on first creation: key 0 maps to 1000000 and
                        // keys 2, 3, 4, 5, 7, 9 and 10 map to Long.MIN_VALUE + 1. Later contexts
                        // never change the map.
                        HashMap map = new HashMap<>(8);
                        map.put(0, 1000000L);
                        map.put(2, -9223372036854775807L);
                        map.put(3, -9223372036854775807L);
                        map.put(4, -9223372036854775807L);
                        map.put(5, -9223372036854775807L);
                        map.put(10, -9223372036854775807L);
                        map.put(9, -9223372036854775807L);
                        map.put(7, -9223372036854775807L);
                        SharedConfig.instance = new SharedConfig(appContext, map);
                    }
                    sharedConfig = SharedConfig.instance;
                }
                return sharedConfig;
            }
            default:
                return new AudioDeviceSource(this.context);
        }
    }
}
