// Stand-in for CameraX's processing input packet: a frame whose image is closed with it.
package processing;

import core.ImageProxy;

public final class InputPacket {
    public final ImageProxy image;

    public InputPacket(ImageProxy image) {
        this.image = image;
    }

    public void close() {
        image.close();
    }
}
