// Stand-in for CameraX's quirk: stopping a codec after its surface is removed crashes the media server.
package androidx.camera.video.internal.compat.quirk;

public final class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk implements L.z0_2 {
}
