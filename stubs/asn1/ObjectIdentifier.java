// Stand-in for BouncyCastle's ASN1ObjectIdentifier: a dotted OID and its DER contents.
package asn1;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

public class ObjectIdentifier extends Asn1Primitive {
    public final String identifier;

    public ObjectIdentifier(String identifier) {
        super(0x06, null);
        this.identifier = identifier;
        String[] arcs = identifier.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 1; i < arcs.length; i++) {
            BigInteger arc = new BigInteger(arcs[i]);
            if (i == 1) {
                arc = arc.add(BigInteger.valueOf(40L * Integer.parseInt(arcs[0])));
            }
            // Base 128, high bit set on every octet but the last.
            for (int shift = (arc.bitLength() - 1) / 7 * 7; shift >= 0; shift -= 7) {
                out.write(arc.shiftRight(shift).intValue() & 0x7f | (shift > 0 ? 0x80 : 0));
            }
        }
        contents = out.toByteArray();
    }

    @Override
    public String toString() {
        return identifier;
    }
}
