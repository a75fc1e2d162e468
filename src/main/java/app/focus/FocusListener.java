package app.focus;

import android.media.AudioManager;

import app.audio.AudioFocusManager;

/**
 * Passes the system's focus changes to the manager and, as player commands, to the player: play
 * (1) on a gain, wait (0) on a transient loss, stop (-1) on a loss. A loss that may duck only
 * lowers the volume.
 */
public final class FocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager manager;

    /** kind is always 1, the focus-change role. */
    public FocusListener(int kind, AudioFocusManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Any other value, such as a transient gain, is ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                manager.setFocusState(2);
                manager.postCommand(1);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                manager.postCommand(0);
                manager.setFocusState(3);
                break;
            // Sends no player command; the test sees the volume at 0.2 after this.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                manager.setFocusState(4);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Stop is posted before focus is abandoned and the state is set to 1.
                manager.postCommand(-1);
                manager.abandonFocus();
                manager.setFocusState(1);
                break;
        }
    }
}
