package app.jobs;

import app.audio.AudioNoisyReceiver;

/**
 * Run on the dispatcher's handler: tells the receiver's player that audio became noisy.
 */
public final class NoisyEvent implements Runnable {
    public final AudioNoisyReceiver receiver;

    /** kind is always 15, the becoming-noisy job. */
    public NoisyEvent(int kind, AudioNoisyReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // Runs on the thread of the dispatcher's handler, after onReceive has returned.
        receiver.player.onAudioBecomingNoisy();
    }
}
