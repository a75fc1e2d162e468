// Stand-in for CameraX's image info of a captured image.
package streamspecs;

import camerautil.ImmutableImageInfo;
import core.ImageProxy;

public final class CaptureImageInfo implements ImageProxy.Info {
    public final ImmutableImageInfo info;

    public CaptureImageInfo(ImmutableImageInfo info) {
        this.info = info;
    }

    @Override
    public long getTimestamp() {
        return info.timestamp;
    }
}
