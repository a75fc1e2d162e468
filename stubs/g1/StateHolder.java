// Stand-in for a holder of a state value (c).
package g1;

public class StateHolder {
    public final Object c;

    public StateHolder(Object value) {
        c = value;
    }
}
