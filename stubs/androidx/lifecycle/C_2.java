// Stand-in for the shrunk lifecycle Observer.
package androidx.lifecycle;

public interface C_2 {
}
