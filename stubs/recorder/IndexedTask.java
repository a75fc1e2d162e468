// Stand-in for a shrunk multi-kind task (kind 23: tells a release listener the track is released).
package recorder;

import audiotrack.ReleaseListener;

public final class IndexedTask implements Runnable {
    private final ReleaseListener listener;

    public IndexedTask(int kind, ReleaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onReleased();
    }
}
