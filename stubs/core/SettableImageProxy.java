// Stand-in for CameraX's SettableImageProxy: an image with its own size and image info.
package core;

import android.util.Size;

public final class SettableImageProxy implements ImageProxy {
    private final ImageProxy image;
    private final Size size;
    private final Info info;

    public SettableImageProxy(ImageProxy image, Size size, Info info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    @Override
    public Plane[] c() {
        return image.c();
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public Info getImageInfo() {
        return info;
    }

    @Override
    public void close() {
        image.close();
    }
}
