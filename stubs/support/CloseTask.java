// Stand-in for CameraX's task that closes a frame it could not hand on.
package support;

import processing.InputPacket;

public final class CloseTask implements Runnable {
    private final InputPacket packet;

    public CloseTask(int kind, InputPacket packet) {
        this.packet = packet;
    }

    @Override
    public void run() {
        packet.close();
    }
}
