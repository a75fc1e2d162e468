package app.events;

import app.functions.LazyMessage;

/**
 * Logs a successful authentication with its result.
 */
public final class AuthSuccessEvent implements LazyMessage {
    public final Object result;

    /** kind is always 5, the success event. */
    public AuthSuccessEvent(int kind, Object result) {
        this.result = result;
    }

    @Override
    public Object get() {
        // result prints by its toString, and a null result prints as null.
        return "onAuthenticationSucceeded(" + result + ")";
    }
}
