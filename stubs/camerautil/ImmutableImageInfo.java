// Stand-in for CameraX's ImmutableImageInfo: an image's tag bundle and timestamp.
package camerautil;

import cameraimpl.TagBundle;

public final class ImmutableImageInfo {
    public final TagBundle tagBundle;
    public final long timestamp;

    public ImmutableImageInfo(Object transform, TagBundle tagBundle, long timestamp) {
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }
}
