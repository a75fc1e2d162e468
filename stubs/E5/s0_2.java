// Stand-in for CameraX's completer helpers: b sets the value, a sets the failure.
package E5;

public final class s0_2 {
    public static void b(Object value, N_2 completer) {
        completer.complete(value);
    }

    public static void a(Throwable th, N_2 completer) {
        completer.completeExceptionally(th);
    }
}
