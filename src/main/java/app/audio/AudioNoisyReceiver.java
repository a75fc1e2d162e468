/*
 * Broadcast receiver that turns the audio-becoming-noisy broadcast into a NoisyEvent(15) carrying
 * this receiver and passes it to the dispatcher. The player and event sink are held for whoever
 * handles that event.
 */
package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import app.jobs.NoisyEvent;

import app.media.Player;

import app.messaging.EventDispatcher;

import app.playback.EventSink;

public final class AudioNoisyReceiver extends BroadcastReceiver {
    public final Player player;
    public final EventDispatcher dispatcher;
    public final EventSink eventSink;

    public AudioNoisyReceiver(Player player, EventDispatcher eventDispatcher, EventSink eventSink) {
        super();
        this.player = player;
        this.dispatcher = eventDispatcher;
        this.eventSink = eventSink;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Any other action is ignored, so registering for extra actions has no effect here.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            this.dispatcher.dispatch(new NoisyEvent(15, this));
        }
    }
}
