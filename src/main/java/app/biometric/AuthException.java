package app.biometric;

/**
 * An authentication failure with its mapped error code; Unknown when made from a text and a cause.
 */
public final class AuthException extends Exception {
    public final BiometricErrorCode code;

    public AuthException(BiometricErrorCode code, CharSequence message, Throwable cause) {
        // A null message becomes the text "null", so getMessage() is never null.
        super(String.valueOf(message), cause);
        this.code = code;
    }

    public AuthException(String message, Throwable cause) {
        this(BiometricErrorCode.Unknown, message, cause);
    }
}
