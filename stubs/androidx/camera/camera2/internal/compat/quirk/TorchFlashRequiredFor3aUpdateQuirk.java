// Stand-in for CameraX's TorchFlashRequiredFor3aUpdateQuirk: keeps the camera's available AE modes (a).
package androidx.camera.camera2.internal.compat.quirk;

public class TorchFlashRequiredFor3aUpdateQuirk implements L.z0_2 {
    public final int[] a;

    public TorchFlashRequiredFor3aUpdateQuirk(int[] availableAeModes) {
        this.a = availableAeModes;
    }
}
