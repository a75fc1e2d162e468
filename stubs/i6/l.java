// Stand-in for the shrunk Kotlin function type (P) -> R.
package i6;

public interface l {
    Object a(Object p);
}
