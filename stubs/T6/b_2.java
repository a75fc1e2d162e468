// Stand-in for BouncyCastle's X.509 Extension OID constants (renamed): c is key usage.
package T6;

import asn1.ObjectIdentifier;

public final class b_2 {
    public static final ObjectIdentifier c = new ObjectIdentifier("2.5.29.15");
}
