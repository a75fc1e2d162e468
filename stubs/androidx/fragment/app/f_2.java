// Stand-in for the shrunk fragment animation info: c.b is the operation it belongs to.
package androidx.fragment.app;

public class f_2 {
    public final Holder c = new Holder();

    public static final class Holder {
        public Object b;
    }
}
