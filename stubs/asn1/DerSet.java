// Stand-in for BouncyCastle's DERSet, here holding a single element.
package asn1;

import H6.c_2;

public class DerSet extends Asn1Primitive {
    public DerSet(c_2 element) {
        super(0x31, element.getEncoded());
    }
}
