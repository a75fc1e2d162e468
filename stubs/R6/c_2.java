// Stand-in for BouncyCastle's X500Name (renamed): c its style, d its RDNs in order.
package R6;

import java.io.ByteArrayOutputStream;

import asn1.Asn1Primitive;
import x500.Rdn;
import x500style.Style;

public class c_2 {
    public Style c;
    public Rdn[] d;

    /** The DER encoding: a sequence of the RDN sets. */
    public byte[] e() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Rdn rdn : d) {
            out.writeBytes(rdn.values.getEncoded());
        }
        return Asn1Primitive.der(0x30, out.toByteArray());
    }
}
