// Stand-in for CameraX's capture pipeline input edge: where processing errors are sent.
package capture;

import java.util.function.Consumer;

public final class InputEdge {
    public Consumer<ProcessingError> errorEdge;
}
