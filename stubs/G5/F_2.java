// Stand-in for the maps plugin's controller of one ground overlay: its id (d) and whether it consumes taps (e).
package G5;

public class F_2 {
    public final String d;
    public final boolean e;

    public F_2(String id, boolean consumesTaps) {
        this.d = id;
        this.e = consumesTaps;
    }
}
