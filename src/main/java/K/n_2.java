package K;

import android.view.View;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;

/**
 * Holds a view for the window insets controllers, or only a kind. getPrivateKey looks a private key
 * up in the Android keystore.
 */
public final class n_2 {
    public final int kind;
    public final View view;

    /**
     * The view form always has kind 0.
     */
    public n_2(View view) {
        this.kind = 0;
        this.view = view;
    }

    /**
     * The kind form never has a view; view stays null.
     */
    public n_2(int kind) {
        this.kind = kind;
        this.view = null;
    }

    /**
     * The private key stored under alias, or null when the keystore has no key there.
     */
    public static PrivateKey getPrivateKey(String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A KeyStore must be loaded before use, and AndroidKeyStore takes no stream or
            // password.
            keyStore.load(null);
            Key key = keyStore.getKey(alias, null);
            // A secret key stored under the alias also gives null, not a cast failure.
            return key instanceof PrivateKey ? (PrivateKey) key : null;
        } catch (GeneralSecurityException | IOException e) {
            // Keystore and I/O failures are thrown unchecked and never come back as a null key.
            throw new IllegalStateException(e);
        }
    }
}
