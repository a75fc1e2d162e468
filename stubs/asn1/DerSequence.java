// Stand-in for BouncyCastle's DERSequence: the elements of an encodable vector, in order.
package asn1;

import H6.c_2;
import app.capture.PkiKeyManager;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

public class DerSequence extends Asn1Primitive {
    /** elements is a PkiKeyManager of kind 14; the int is not read. */
    public DerSequence(int unused, PkiKeyManager elements) {
        super(0x30, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object element : (Vector<?>) elements.delegate) {
            out.writeBytes(((c_2) element).getEncoded());
        }
        contents = out.toByteArray();
    }
}
