// Stand-in for CameraX's AudioRecord recording-configuration callback of an audio stream.
package audiosource;

import android.media.AudioManager;

public final class RecordingCallback extends AudioManager.AudioRecordingCallback {
    public RecordingCallback(AudioStreamHolder.Stream stream) {
    }
}
