/*
 * Manages audio focus for a player. requestFocus uses the playback state and playWhenReady to
 * request, keep or release focus, and returns 1, 0 or -1. Each outcome is recorded in state
 * through setFocusState, which also derives volume (0.2 in state 4, 1.0 otherwise) and sends
 * message 34 to the listener's dispatcher when volume changes. The focus request is built once,
 * kept in focusRequest, and reused by later requests and by abandonFocus. The AudioManager is
 * obtained through a provider wrapping a ServiceFactory with index 0, and postCommand forwards a
 * player command as message 33.
 */
package app.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import app.audio.attributes.AudioAttributesCompat;
import app.focus.FocusListener;
import app.messaging.EventDispatcher;
import app.messaging.MessageBuilder;
import app.providers.DoubleCheckProvider;
import app.providers.Provider;
import app.providers.SingletonProvider;

import java.io.Serializable;

import app.playback.PlayerListener;

public final class AudioFocusManager {
    /**
     * Must be non-null before requestFocus first builds a request; content type speech turns on
     * pause-when-ducked.
     */
    public AudioAttributesCompat audioAttributes;
    /**
     * Only AUDIOFOCUS_GAIN (1) lets requestFocus ask for focus; any other value makes it release
     * focus and return 1.
     */
    public int focusGain;
    public FocusRequestHolder focusRequest;
    public float volume = 1.0f;
    public final Provider audioManagerProvider;
    public PlayerListener playerListener;
    public final Handler handler;
    /**
     * This class sets 0 on release, 1 on a denied request and 2 on a granted one; states 3 and 4
     * are only read here.
     */
    public int state;

    public AudioFocusManager(Context context, Looper looper, PlayerListener playerListener) {
        this.playerListener = playerListener;
        this.handler = new Handler(looper);
        this.state = 0;
        ServiceFactory serviceFactory = new ServiceFactory(context, 0);
        this.audioManagerProvider = (Object) serviceFactory instanceof Serializable ? new SingletonProvider(serviceFactory) : new DoubleCheckProvider(serviceFactory);
    }

    public final void abandonFocus() {
        // States 0 and 1 are never set after a grant, so there is nothing to give back; the
        // request object is kept for reuse.
        if (this.state == 1 || this.state == 0) {
            return;
        }
        FocusRequestHolder focusRequestHolder = this.focusRequest;
        if (focusRequestHolder != null) {
            ((AudioManager) this.audioManagerProvider.get()).abandonAudioFocusRequest(focusRequestHolder.focusRequest);
        }
    }

    public final void postCommand(int playerCommand) {
        PlayerListener playerListener = this.playerListener;
        if (playerListener != null) {
            EventDispatcher eventDispatcher = playerListener.dispatcher;
            eventDispatcher.getClass();
            MessageBuilder messageBuilderObtain = EventDispatcher.obtain();
            // The command travels as arg1 of message 33 with arg2 zero; a null listener drops it.
            messageBuilderObtain.message = eventDispatcher.handler.obtainMessage(33, playerCommand, 0);
            messageBuilderObtain.send();
        }
    }

    public final void setFocusState(int focusState) {
        // Example: moving from state 2 to 4 drops volume from 1.0 to 0.2 and sends message 34,
        // while moving from 0 to 2 leaves volume at 1.0 and sends nothing. Setting the current
        // state again does nothing.
        float f = 1.0f;
        if (this.state != focusState) {
            this.state = focusState;
            if (focusState == 4) {
                f = 0.2f;
            }
            if (this.volume != f) {
                this.volume = f;
                PlayerListener playerListener = this.playerListener;
                if (playerListener != null) {
                    EventDispatcher eventDispatcher = playerListener.dispatcher;
                    eventDispatcher.sendEmptyMessage(34);
                }
            }
        }
    }

    /**
     * Returns 1, 0 or -1. Focus is released and 1 returned when playbackState is 1 or focusGain
     * is not 1.
     */
    public final int requestFocus(int playbackState, boolean playWhenReady) {
        if (playbackState != 1 && this.focusGain == AudioManager.AUDIOFOCUS_GAIN) {
            if (playWhenReady) {
                // In state 2 focus is already held, so no request is made and control reaches the
                // final return 1.
                if (this.state != 2) {
                    FocusRequestHolder focusRequestHolder = this.focusRequest;
                    // Built only when absent, so later changes to audioAttributes or focusGain do
                    // not alter an existing request.
                    if (focusRequestHolder == null) {
                        ActionModeCallback actionModeCallback;
                        if (focusRequestHolder == null) {
                            actionModeCallback = new ActionModeCallback();
                            actionModeCallback.view = AudioAttributesCompat.DEFAULT_ATTRIBUTES;
                            actionModeCallback.visibility = this.focusGain;
                        } else {
                            actionModeCallback = new ActionModeCallback();
                            actionModeCallback.visibility = focusRequestHolder.focusGain;
                            actionModeCallback.view = focusRequestHolder.attributes;
                            actionModeCallback.finished = focusRequestHolder.willPauseWhenDucked;
                        }
                        AudioAttributesCompat audioAttributesCompat = this.audioAttributes;
                        boolean pauseWhenDucked = false;
                        // Pause-when-ducked is requested only for speech (content type 1).
                        if (audioAttributesCompat != null && audioAttributesCompat.contentType == AudioAttributes.CONTENT_TYPE_SPEECH) {
                            pauseWhenDucked = true;
                        }
                        // A null audioAttributes throws NullPointerException here, so it must be
                        // set before the first request.
                        audioAttributesCompat.getClass();
                        actionModeCallback.view = audioAttributesCompat;
                        actionModeCallback.finished = pauseWhenDucked;
                        // Focus changes reach this listener on the manager's handler, which runs
                        // on the looper passed to the constructor.
                        FocusListener focusListener = new FocusListener(1, this);
                        Handler handler = this.handler;
                        handler.getClass();
                        AudioAttributesCompat audioAttributesCompat2 = (AudioAttributesCompat) actionModeCallback.view;
                        boolean z3 = actionModeCallback.finished;
                        int i = actionModeCallback.visibility;
                        this.focusRequest = new FocusRequestHolder(i, focusListener, handler, audioAttributesCompat2, z3);
                    }
                    // Example: in state 0 with a granted request, state becomes 2 and 1 is
                    // returned; a later call in state 2 returns 1 without asking again.
                    if (((AudioManager) this.audioManagerProvider.get()).requestAudioFocus(this.focusRequest.focusRequest)
                            == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        setFocusState(2);
                        return 1;
                    }
                    // A denial records state 1, so later calls without playWhenReady return -1 and
                    // abandonFocus does nothing.
                    setFocusState(1);
                    return -1;
                }
            } else {
                // Without playWhenReady no request is made. State 1 gives -1, state 3 gives 0, and
                // any other state falls through to 1.
                if (this.state == 1) {
                    return -1;
                }
                if (this.state == 3) {
                    return 0;
                }
            }
            return 1;
        }
        // Focus is released before state becomes 0, because abandonFocus decides from the old
        // state.
        abandonFocus();
        setFocusState(0);
        return 1;
    }
}
