// Stand-in for BouncyCastle's ASN1Primitive: one DER value, its tag and contents octets.
package asn1;

import H6.c_2;
import H6.g_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class Asn1Primitive implements c_2 {
    public final int tag;
    public byte[] contents;

    public Asn1Primitive(int tag, byte[] contents) {
        this.tag = tag;
        this.contents = contents;
    }

    /** Reads exactly one DER value. */
    public static Asn1Primitive fromByteArray(byte[] data) throws IOException {
        g_2 in = new g_2(data);
        Asn1Primitive value = in.k();
        if (in.available() != 0) {
            throw new IOException("extra data after DER value");
        }
        return value;
    }

    /** Tag, definite length, then the given parts one after another. */
    public static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            body.writeBytes(part);
        }
        int n = body.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Only a one-octet tag is written, unlike BouncyCastle, which encodes tag numbers of 31
        // and above in several octets.
        out.write(tag);
        if (n < 128) {
            out.write(n);
        } else {
            int bytes = (32 - Integer.numberOfLeadingZeros(n) + 7) / 8;
            out.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--) {
                out.write(n >>> (8 * i));
            }
        }
        out.writeBytes(body.toByteArray());
        return out.toByteArray();
    }

    public byte[] getEncoded() {
        return der(tag, contents);
    }

    /** The DER encoding, under the name the request builder's callers use. */
    public byte[] e() {
        return getEncoded();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Asn1Primitive && tag == ((Asn1Primitive) o).tag
                && Arrays.equals(contents, ((Asn1Primitive) o).contents);
    }

    @Override
    public int hashCode() {
        return 31 * tag + Arrays.hashCode(contents);
    }
}
