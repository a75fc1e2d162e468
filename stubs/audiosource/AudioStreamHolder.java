// Stand-in for CameraX's buffered audio stream: holds the AudioRecord-backed stream.
package audiosource;

import android.media.AudioRecord;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import streams.StreamCallback;

public class AudioStreamHolder {
    public Stream stream;

    public static final class Stream {
        public final AtomicBoolean started = new AtomicBoolean();
        public boolean released;
        public AudioRecord audioRecord;
        public StreamCallback callback;
        public Executor callbackExecutor;
        public RecordingCallback recordingCallback;

        public void checkNotReleased() {
            if (released) throw new IllegalStateException("AudioStream has been released.");
        }
    }
}
