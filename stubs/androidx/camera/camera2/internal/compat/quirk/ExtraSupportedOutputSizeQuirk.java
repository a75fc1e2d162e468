// Stand-in for CameraX's Camera2 quirk that adds output sizes some devices support but do not list.
package androidx.camera.camera2.internal.compat.quirk;

import L.z0_2;

public class ExtraSupportedOutputSizeQuirk implements z0_2 {
}
