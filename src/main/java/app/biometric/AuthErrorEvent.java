package app.biometric;

import app.functions.LazyMessage;

/**
 * Logs an authentication error with its raw code and text.
 */
public final class AuthErrorEvent implements LazyMessage {
    public final int errorCode;
    public final CharSequence errString;

    public AuthErrorEvent(int errorCode, CharSequence errString) {
        this.errorCode = errorCode;
        this.errString = errString;
    }

    @Override
    public Object get() {
        // For example, code 7 with text "Locked" gives "onAuthenticationError(7, Locked)"; a null
        // text prints as null.
        return "onAuthenticationError(" + errorCode + ", " + errString + ")";
    }
}
