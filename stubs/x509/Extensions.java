// Stand-in for BouncyCastle's X.509 Extensions: a DER sequence of the extensions in order.
package x509;

import H6.c_2;
import asn1.Asn1Primitive;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.Vector;

public class Extensions implements c_2 {
    public Hashtable extensions;
    public Vector ordering;

    public byte[] getEncoded() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object oid : ordering) {
            Extension ext = (Extension) extensions.get(oid);
            // Never writes a critical flag; BouncyCastle writes TRUE ones.
            out.writeBytes(Asn1Primitive.der(0x30, ext.oid.getEncoded(), ext.value.getEncoded()));
        }
        return Asn1Primitive.der(0x30, out.toByteArray());
    }
}
