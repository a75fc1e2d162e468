/*
 * Enum pairing each authentication-availability outcome with an integer code.
 */
package app.biometric;

public enum CanAuthenticateResponse {
    Success(0),
    ErrorHwUnavailable(1),
    ErrorNoBiometricEnrolled(11),
    ErrorNoHardware(12),
    ErrorStatusUnknown(-1),
    ErrorPasscodeNotSet(-99);

    public final int code;

    CanAuthenticateResponse(int i) {
        this.code = i;
    }

    /**
     * Example: ErrorNoHardware prints as "CanAuthenticateResponse.ErrorNoHardware: 12".
     */
    @Override // java.lang.Enum
    public final String toString() {
        return "CanAuthenticateResponse." + name() + ": " + this.code;
    }
}
