// Stand-in for BouncyCastle's DERIA5String: contents are the ASCII octets.
package asn1;

public class Ia5String extends Asn1Primitive {
    public Ia5String() {
        super(0x16, null);
    }
}
