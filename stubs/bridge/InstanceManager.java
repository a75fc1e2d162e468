// Stand-in for the pigeon InstanceManager: the native instances known to the Dart side.
package bridge;

import java.util.HashSet;
import java.util.Set;

public final class InstanceManager {
    public final Set<Object> instances = new HashSet<>();

    public boolean containsInstance(Object instance) {
        return instances.contains(instance);
    }
}
