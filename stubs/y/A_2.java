// Stand-in for a shrunk enum helper: h gives the ordinal of a level numbered from 1.
package y;

public final class A_2 {
    public static int h(int level) {
        return level - 1;
    }
}
