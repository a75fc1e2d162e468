package app.tasks;

import app.biometric.AuthException;
import app.biometric.AuthHolder;
import app.biometric.AuthLogUtils;
import app.biometric.CallbackErrorMessage;
import app.biometric.CryptoObjectHolder;
import app.biometric.ResultCallback;
import app.prompt.AuthenticationResult;
import app.text.ErrorFormatter;

/**
 * Runs on the worker executor and hands the result to the callback. A throwing callback is logged
 * and then called again with an AuthException, as AuthResultRunnable does on the main handler.
 */
public final class AuthSuccessTask implements Runnable {
    public final ResultCallback callback;
    public final AuthenticationResult result;

    public AuthSuccessTask(AuthHolder authHolder, ResultCallback callback, CryptoObjectHolder cryptoObject, AuthenticationResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            callback.onResult(result);
        } catch (Throwable e) {
            // Logged first, so the failure is kept even if the second call throws.
            AuthLogUtils.log.logSevere(e, CallbackErrorMessage.WORKER_CALLBACK);
            // A callback throwing "boom" is called again with "Unexpected authentication error.
            // boom"; a null message reads "null".
            callback.onResult(new AuthException(ErrorFormatter.concat("Unexpected authentication error. ", e.getLocalizedMessage()), e));
        }
    }
}
