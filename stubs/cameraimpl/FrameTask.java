// Stand-in for CameraX's task that hands a frame to a processing node.
package cameraimpl;

import processing.InputPacket;
import processing.SurfaceProcessorNode;

public final class FrameTask implements Runnable {
    private final SurfaceProcessorNode node;
    private final InputPacket packet;

    public FrameTask(int kind, SurfaceProcessorNode node, InputPacket packet) {
        this.node = node;
        this.packet = packet;
    }

    @Override
    public void run() {
        node.frames.add(packet);
    }
}
