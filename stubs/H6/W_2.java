// Stand-in for BouncyCastle's DERSet (renamed) made from one element.
package H6;

import asn1.DerSet;

public class W_2 extends DerSet {
    public W_2(c_2 element) {
        super(element);
    }
}
