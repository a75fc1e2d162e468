/*
 * Wraps one Handler, so messages and jobs run later on that handler's looper thread, not on the
 * caller's.
 */
package app.messaging;

import android.os.Handler;

/**
 * Sends messages and jobs to the player's handler.
 */
public final class EventDispatcher {
    public final Handler handler;

    public EventDispatcher(Handler handler) {
        this.handler = handler;
    }

    public static MessageBuilder obtain() {
        return new MessageBuilder();
    }

    public boolean sendEmptyMessage(int what) {
        // False when the looper is exiting and the message is dropped.
        return handler.sendEmptyMessage(what);
    }

    public boolean dispatch(Runnable job) {
        // Same false result as above when the job cannot be queued.
        return handler.post(job);
    }
}
