// Stand-in for Tink's FIPS compatibility check: an algorithm is refused only when FIPS-only mode is on.
package fips;

public final class FipsCompatibility {
    public static volatile boolean fipsOnly;

    public static boolean isCompatible(int algorithm) {
        // The algorithm is ignored here; Tink can still allow some algorithms in FIPS-only mode.
        return !fipsOnly;
    }
}
