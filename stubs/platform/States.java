// Stand-in for the shrunk enum switch map: states are already their ordinals.
package platform;

public final class States {
    private States() {
    }

    public static int ordinal(int state) {
        return state;
    }
}
