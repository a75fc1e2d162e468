// Stand-in for CameraX's ExtraCroppingQuirk: devices that crop some output sizes.
package androidx.camera.camera2.internal.compat.quirk;

public class ExtraCroppingQuirk implements L.z0_2 {
}
