// Stand-in for a shrunk log-entry builder: fills the entry's text from the lazy message and attaches the throwable.
package Q5;

public class b_2 implements i6.l {
    private final i6.a_2 message;
    private final Throwable th;

    /** kind tells apart the merged builders, which all do the same here. */
    public b_2(i6.a_2 message, Throwable th, int kind) {
        this.message = message;
        this.th = th;
    }

    @Override
    public Object a(Object entry) {
        d_2 e = (d_2) entry;
        e.a = t3.d_2.u(message);
        e.b = th;
        return null;
    }
}
