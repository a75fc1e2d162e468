// Stand-in for a pair of values (b, c).
package i2;

public class ValuePair {
    public final Object b;
    public final Object c;

    public ValuePair(Object first, Object second) {
        b = first;
        c = second;
    }
}
