/*
 * Delivers an authentication error. It maps the raw code to a BiometricErrorCode, falling back to
 * Unknown, and passes an AuthException to resultCallback. If that throws, the failure is logged
 * and a generic AuthException goes to errorCallback instead.
 */
package app.biometric;

import app.text.ErrorFormatter;

public final class AuthResultRunnable implements Runnable {
    public final ResultCallback errorCallback;
    public final ResultCallback resultCallback;
    public final int errorCode;
    public final CharSequence errorString;

    public AuthResultRunnable(ResultCallback errorCallback, ResultCallback resultCallback, int errorCode, CharSequence errorString) {
        this.errorCallback = errorCallback;
        this.resultCallback = resultCallback;
        this.errorCode = errorCode;
        this.errorString = errorString;
    }

    @Override
    public final void run() {
        try {
            // Pick the first error code entry whose code list contains the raw code
            BiometricErrorCode matched = null;
            // Order of values() decides the winner when a code appears in more than one entry.
            for (BiometricErrorCode candidate : BiometricErrorCode.values()) {
                boolean found = false;
                for (int code : candidate.codes) {
                    if (errorCode == code) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    matched = candidate;
                    break;
                }
            }
            // Example: a code listed in no entry yields an AuthException tagged Unknown.
            BiometricErrorCode resolved = matched == null ? BiometricErrorCode.Unknown : matched;
            resultCallback.onResult(new AuthException(resolved, errorString, null));
        } catch (Throwable e) {
            AuthLogUtils.log.logSevere(e, CallbackErrorMessage.UI_CALLBACK);
            errorCallback.onResult(new AuthException(ErrorFormatter.concat("Unexpected authentication error. ", e.getLocalizedMessage()), e));
        }
    }
}
