// Stand-in for the biometric storage plugin's cipher factory: c(alias, options) gives the key or cipher for the alias.
package D4;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface j_2 {
    Object c(String alias, Object options) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
