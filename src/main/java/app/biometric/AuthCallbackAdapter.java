/*
 * Routes authentication callbacks. Errors are logged and posted to the holder's main handler as an
 * AuthResultRunnable, the no-argument callback is only logged, and success is logged and submitted
 * to the holder's executor as an AuthSuccessTask together with the crypto object.
 */
package app.biometric;

import android.os.Handler;

import java.util.concurrent.ExecutorService;

import app.events.AuthSuccessEvent;
import kotlin.jvm.internal.Intrinsics;
import app.logging.LogMessage;
import app.prompt.AuthenticationResult;
import app.tasks.AuthSuccessTask;

public final class AuthCallbackAdapter extends androidx.fragment.app.C_2 {
    public final AuthHolder authHolder;
    public final ResultCallback callback;
    public final CryptoObjectHolder cryptoObject;

    public AuthCallbackAdapter(AuthHolder authHolder, ResultCallback resultCallback, CryptoObjectHolder cryptoObject) {
        this.authHolder = authHolder;
        this.callback = resultCallback;
        this.cryptoObject = cryptoObject;
    }

    @Override // androidx.fragment.app.C_2
    public final void b(int errorCode, CharSequence errString) {
        // A null errString throws here before anything is logged or posted.
        Intrinsics.checkNotNullParameter(errString, "errString");
        // The same callback is passed as both the error and the result target of the runnable, so
        // either path reaches it.
        AuthLogUtils.log.logFine(new AuthErrorEvent(errorCode, errString));
        ((Handler) authHolder.mainHandler.getValue()).post(new AuthResultRunnable(callback, callback, errorCode, errString));
    }

    @Override // androidx.fragment.app.C_2
    public final void c() {
        AuthLogUtils.log.logFine(new LogMessage(26));
    }

    @Override // androidx.fragment.app.C_2
    public final void d(AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        AuthLogUtils.log.logFine(new AuthSuccessEvent(5, result));
        // Success work goes to the executor rather than the main handler that error delivery uses.
        AuthHolder authHolder = this.authHolder;
        ((ExecutorService) authHolder.executor.getValue()).submit(new AuthSuccessTask(authHolder, this.callback, this.cryptoObject, result));
    }
}
