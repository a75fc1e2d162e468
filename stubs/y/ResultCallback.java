// Stand-in for the host-API reply callback: receives the wrapped result or the error list.
package y;

public interface ResultCallback {
    void f(Object result);
}
