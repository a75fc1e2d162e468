// Stand-in for the shrunk BiometricPrompt authentication callback: error (b), failed attempt (c), success (d), each doing nothing.
package androidx.fragment.app;

import app.prompt.AuthenticationResult;

public abstract class C_2 {
    public void b(int errorCode, CharSequence errString) {
    }

    public void c() {
    }

    public void d(AuthenticationResult result) {
    }
}
