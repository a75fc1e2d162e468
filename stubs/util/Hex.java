// Stand-in for BouncyCastle's hex decoder: the value of one hex digit.
package util;

public final class Hex {
    private Hex() {
    }

    /** 0..15, or -1 when c is not a hex digit. */
    public static int digit(char c) {
        return Character.digit(c, 16);
    }
}
