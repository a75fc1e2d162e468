// Stand-in for a camera state value tagged with its StateKey.
package E5;

public class StateValue {
    public final Object value;
    public final StateKey key;

    public StateValue(Object value, StateKey key) {
        this.value = value;
        this.key = key;
    }
}
