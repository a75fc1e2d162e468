// Stand-in for CameraX's IncorrectJpegMetadataQuirk: devices whose JPEG data starts with junk before the SOI.
package androidx.camera.core.internal.compat.quirk;

public class IncorrectJpegMetadataQuirk implements L.z0_2 {
}
