// Stand-in for CameraX's quirk for devices whose preview turns green in certain combinations.
package androidx.camera.core.internal.compat.quirk;

import L.z0_2;

public class PreviewGreenTintQuirk implements z0_2 {
}
