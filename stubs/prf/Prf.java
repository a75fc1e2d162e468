// Stand-in for Tink's Prf: output of a given length computed from an input.
package prf;

import java.security.GeneralSecurityException;

public interface Prf {
    byte[] compute(int outputLength, byte[] input) throws GeneralSecurityException;
}
