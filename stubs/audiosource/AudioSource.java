// Stand-in for CameraX's AudioSource: its state and the recording callback with its executor.
package audiosource;

import effects.ResultBridge;
import java.util.concurrent.Executor;

public class AudioSource {
    public int state;
    public Executor callbackExecutor;
    public ResultBridge callback;
}
