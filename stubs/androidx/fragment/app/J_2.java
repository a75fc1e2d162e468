// Stand-in for ActivityResultContract's SynchronousResult under its shrunk name (nothing of it is read).
package androidx.fragment.app;

public final class J_2 {
}
