// Stand-in for the task that hands an error code to its handler's onFailure.
package errors;

import app.capture.PkiKeyManager;
import core.ImageCaptureException;

public final class ErrorDispatch implements Runnable {
    private final int errorCode;
    private final PkiKeyManager handler;

    public ErrorDispatch(int errorCode, int kind, PkiKeyManager handler) {
        this.errorCode = errorCode;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.onFailure(new ImageCaptureException(errorCode, "Failed with status " + errorCode, null));
    }
}
