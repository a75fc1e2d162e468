// Stand-in for flutter_secure_storage's storage: its context, cipher factory and storage cipher.
package securestorage;

import android.content.Context;

import javax.crypto.Cipher;

public final class SecureStorage {
    public final Context applicationContext;
    public final CipherFactory cipherFactory = new CipherFactory();
    public Cipher storageCipher;

    public SecureStorage(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    public static final class CipherFactory {
        /**
         * The cipher unlocked by authentication is the storage cipher.
         */
        public Cipher getSavedStorageCipher(Context context, Cipher unlocked) {
            return unlocked;
        }
    }
}
