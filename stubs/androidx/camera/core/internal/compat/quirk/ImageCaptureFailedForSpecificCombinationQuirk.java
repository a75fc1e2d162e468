// Stand-in for CameraX's quirk for devices whose image capture fails with certain use-case combinations.
package androidx.camera.core.internal.compat.quirk;

import L.z0_2;

public class ImageCaptureFailedForSpecificCombinationQuirk implements z0_2 {
}
