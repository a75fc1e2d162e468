// Stand-in for BouncyCastle's PKCSObjectIdentifiers (renamed): t is PKCS#9 extensionRequest.
package P6;

import asn1.ObjectIdentifier;

public final class d_2 {
    public static final ObjectIdentifier t = new ObjectIdentifier("1.2.840.113549.1.9.14");
}
