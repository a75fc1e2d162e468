// Stand-in for the encoder's posted listener notification (kind 1: input buffer ready; nothing to tell here).
package encoder;

public final class ListenerTask implements Runnable {
    public ListenerTask(EncoderListener listener, int kind) {
    }

    @Override
    public void run() {
    }
}
