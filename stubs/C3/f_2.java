// Stand-in for BouncyCastle's PKCS10CertificationRequestBuilder (renamed): builds and signs a PKCS#10 request.
package C3;

import H6.c_2;
import asn1.Asn1Primitive;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Arrays;

public class f_2 {
    private final R6.c_2 subject;
    private final PublicKey publicKey;
    /** The request attributes (encodable values). */
    public ArrayList C = new ArrayList();

    public f_2(R6.c_2 subject, PublicKey publicKey) {
        this.subject = subject;
        this.publicKey = publicKey;
    }

    /** The signed request: a is its CertificationRequest. */
    public static final class Request {
        public final Asn1Primitive a;

        Request(Asn1Primitive a) {
            this.a = a;
        }
    }

    /** Signs the CertificationRequestInfo (version 0, subject, key, attributes) with signer. */
    public Request O(W.f_2 signer) throws GeneralSecurityException {
        byte[][] attributes = new byte[C.size()][];
        for (int i = 0; i < attributes.length; i++) {
            attributes[i] = ((c_2) C.get(i)).getEncoded();
        }
        // DER orders the members of a SET OF by their encodings.
        Arrays.sort(attributes, Arrays::compareUnsigned);
        byte[] info = Asn1Primitive.der(0x30, new byte[]{0x02, 0x01, 0x00}, subject.e(),
                publicKey.getEncoded(), Asn1Primitive.der(0xA0, attributes));
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        request.writeBytes(info);
        request.writeBytes(signer.algorithmIdentifier());
        request.writeBytes(Asn1Primitive.der(0x03, new byte[1], signer.sign(info)));
        return new Request(new Asn1Primitive(0x30, request.toByteArray()));
    }
}
