// Stand-in for BouncyCastle's JcaContentSignerBuilder and its signer (renamed), over java.security.Signature.
package W;

import asn1.Asn1Primitive;
import asn1.ObjectIdentifier;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;

public class f_2 {
    private final String algorithm;
    private Signature signature;

    public f_2(String algorithm) {
        this.algorithm = algorithm;
    }

    /** Ready to sign with key. */
    public f_2 y(PrivateKey key) throws GeneralSecurityException {
        signature = Signature.getInstance(algorithm);
        signature.initSign(key);
        return this;
    }

    /** The DER AlgorithmIdentifier: RSA names a NULL parameter, ECDSA none. */
    public byte[] algorithmIdentifier() {
        // Every other name gets the ECDSA identifier here; BouncyCastle maps each name it knows.
        return algorithm.equals("SHA512withRSA")
                ? Asn1Primitive.der(0x30, new ObjectIdentifier("1.2.840.113549.1.1.13").getEncoded(), new byte[]{0x05, 0x00})
                : Asn1Primitive.der(0x30, new ObjectIdentifier("1.2.840.10045.4.3.4").getEncoded());
    }

    public byte[] sign(byte[] data) throws GeneralSecurityException {
        signature.update(data);
        return signature.sign();
    }
}
