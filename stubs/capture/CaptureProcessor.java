// Stand-in for CameraX's capture pipeline processor: holds its input edge.
package capture;

public final class CaptureProcessor {
    public InputEdge inputEdge;
}
