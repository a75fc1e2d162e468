/*
 * Lazy message with two shared instances whose get() returns fixed text about a failure in the UI
 * callback or in the worker callback.
 */
package app.biometric;

import app.functions.LazyMessage;

public final class CallbackErrorMessage implements LazyMessage {
    public static final CallbackErrorMessage UI_CALLBACK = new CallbackErrorMessage(0);
    public static final CallbackErrorMessage WORKER_CALLBACK = new CallbackErrorMessage(1);
    public final int type;

    public CallbackErrorMessage(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        // Only type 0 selects the UI text; 1 and any other value give the worker text.
        switch (type) {
            case 0:
                return "Error while calling UI callback. This must not happen.";
            default:
                return "Error while calling worker callback. This must not happen.";
        }
    }
}
