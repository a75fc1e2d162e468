// Stand-in for CameraX's quirk: codecs whose default data space must be set to SDR explicitly.
package androidx.camera.video.internal.compat.quirk;

public final class MediaCodecDefaultDataSpaceQuirk implements L.z0_2 {
}
