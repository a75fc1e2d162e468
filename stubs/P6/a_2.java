// Stand-in for BouncyCastle's PKCS Attribute (renamed): type a and its value set b.
package P6;

import H6.c_2;
import asn1.Asn1Primitive;
import asn1.DerSet;
import asn1.ObjectIdentifier;

public class a_2 implements c_2 {
    public ObjectIdentifier a;
    public DerSet b;

    public byte[] getEncoded() {
        return Asn1Primitive.der(0x30, a.getEncoded(), b.getEncoded());
    }
}
