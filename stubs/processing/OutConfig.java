// Stand-in for CameraX's SurfaceProcessorNode.OutConfig: the targets of an output.
package processing;

public final class OutConfig {
    public int targets;
}
