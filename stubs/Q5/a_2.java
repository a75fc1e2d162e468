// Stand-in for a shrunk log-entry builder: fills the entry's text from the lazy message.
package Q5;

public class a_2 implements i6.l {
    private final i6.a_2 message;

    /** kind tells apart the merged builders, which all do the same here. */
    public a_2(i6.a_2 message, int kind) {
        this.message = message;
    }

    @Override
    public Object a(Object entry) {
        ((d_2) entry).a = t3.d_2.u(message);
        return null;
    }
}
