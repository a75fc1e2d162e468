// Stand-in for the biometric storage plugin's key source: gives the key or cipher under an alias.
package D4;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface h_2 {
    Object getKey(String alias) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
