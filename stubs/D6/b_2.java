// Stand-in for an SLF4J-style logger: level checks (trace a, debug e, info n, warn p, error o) and logging (j, d, g, f, l).
package D6;

public interface b_2 {
    boolean a(Object marker);

    boolean e(Object marker);

    boolean n(Object marker);

    boolean p(Object marker);

    boolean o(Object marker);

    void j(Object marker, String message, Throwable cause);

    void d(Object marker, String message, Throwable cause);

    void g(Object marker, String message, Throwable cause);

    void f(Object marker, String message, Throwable cause);

    void l(Object marker, String message, Throwable cause);
}
