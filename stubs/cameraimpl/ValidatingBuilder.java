// Stand-in for CameraX's SessionConfig.ValidatingBuilder: collects the session configs added to it.
package cameraimpl;

import java.util.ArrayList;
import java.util.List;

public final class ValidatingBuilder {
    public final List<SessionConfig> sessionConfigs = new ArrayList<>();

    public void add(SessionConfig sessionConfig) {
        sessionConfigs.add(sessionConfig);
    }
}
