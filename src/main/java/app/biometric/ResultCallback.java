package app.biometric;

/**
 * Receives an authentication outcome: the result, or an AuthException.
 */
public interface ResultCallback {
    /**
     * Typed as Object: the receiver tells a result from an AuthException with instanceof.
     */
    void onResult(Object value);
}
