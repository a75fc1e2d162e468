// Stand-in for CameraX's state observable: observers with their executors and the current state.
package encoder;

import java.util.HashMap;
import java.util.Map;

public final class ObservableState {
    public final Map<Object, Object> observers = new HashMap<>();
    public Object currentState;
}
