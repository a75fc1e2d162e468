// Stand-in for CameraX's ImageProxy (also named F.ImageProxy and F.k0_2 in the shrunk code): an image with planes.
package core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    Plane[] c();

    int getWidth();

    int getHeight();

    Info getImageInfo();

    @Override
    void close();

    interface Plane {
        ByteBuffer c();
    }

    interface Info {
        long getTimestamp();
    }
}
