// Stand-in for CameraX's Recorder: its encoder session, executors and media settings.
package recorder;

import encoder.VideoEncoderSettings;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import video.EncoderSession;

public class VideoRecorder {
    public EncoderSession encoderSession;
    public boolean persistentRecording;
    public Object encoderFactory;
    public Executor sequentialExecutor;
    public Executor executor;
    public Object mediaSpec;
    public Map<Object, Object> videoCapabilities = new HashMap<>();
    public boolean dataSpaceFixEnabled;
    public VideoEncoderSettings encoderConfig;

    public boolean hasPersistentRecording() {
        return persistentRecording;
    }

    public static Object requireSettings(Object mediaSpec) {
        return Objects.requireNonNull(mediaSpec);
    }
}
