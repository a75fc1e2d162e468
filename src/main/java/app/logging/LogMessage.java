package app.logging;

import app.functions.LazyMessage;

/**
 * Fixed biometric log texts by kind: 26 is the failed attempt, any other kind the logger's name.
 */
public final class LogMessage implements LazyMessage {
    public final int kind;

    public LogMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Any kind other than 26, such as 25, gives the logger name.
        return kind == 26 ? "onAuthenticationFailed()" : "app.biometric";
    }
}
