// Stand-in for BouncyCastle's DEROctetString.
package asn1;

public class OctetString extends Asn1Primitive {
    public OctetString(byte[] octets) {
        super(0x04, octets);
    }
}
