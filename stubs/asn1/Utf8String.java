// Stand-in for BouncyCastle's DERUTF8String: contents are the UTF-8 octets.
package asn1;

public class Utf8String extends Asn1Primitive {
    public Utf8String() {
        super(0x0C, null);
    }
}
