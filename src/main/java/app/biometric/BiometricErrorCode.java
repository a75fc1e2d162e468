package app.biometric;

/**
 * Each entry lists the raw BiometricPrompt error codes it stands for. Unknown lists none.
 */
public enum BiometricErrorCode {
    HardwareUnavailable(1, 12),
    Timeout(3),
    Canceled(5, 10, 13),
    LockedOut(7, 9),
    NotEnrolled(11, 14),
    /**
     * With no arguments, Unknown's codes is an empty array, not null.
     */
    Unknown;

    public final int[] codes;

    BiometricErrorCode(int... codes) {
        this.codes = codes;
    }
}
