// Stand-in for a CameraX camera entry: its id and its camera-state data with observers.
package cameraimpl;

import androidx.lifecycle.C_2;
import java.util.HashSet;
import java.util.Set;

public final class CameraEntry {
    public String id;
    public final StateData state = new StateData();

    public String cameraId() {
        return id;
    }

    public StateData stateData() {
        return state;
    }

    public static final class StateData {
        public final Set<C_2> observers = new HashSet<>();

        /** Removes an observer. */
        public void j(C_2 observer) {
            observers.remove(observer);
        }
    }
}
