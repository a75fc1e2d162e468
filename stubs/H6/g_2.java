// Stand-in for BouncyCastle's ASN1InputStream (renamed): reads DER values from bytes.
package H6;

import asn1.Asn1Primitive;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class g_2 extends ByteArrayInputStream {
    public g_2(byte[] data) {
        super(data);
    }

    /** The next DER value (low tag numbers and definite lengths only). */
    public Asn1Primitive k() throws IOException {
        int tag = read();
        int length = read();
        // At end of input this throws, where BouncyCastle's reader gives null.
        if (tag < 0 || length < 0 || length == 0x80) {
            throw new IOException("bad DER header");
        }
        if (length > 0x80) {
            int bytes = length & 0x7f;
            length = 0;
            for (int i = 0; i < bytes; i++) {
                int b = read();
                if (b < 0 || length > 0x7fffff) {
                    throw new IOException("bad DER length");
                }
                length = (length << 8) | b;
            }
        }
        if (length > available()) {
            throw new IOException("DER value truncated");
        }
        return new Asn1Primitive(tag, readNBytes(length));
    }
}
