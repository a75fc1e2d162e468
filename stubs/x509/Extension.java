// Stand-in for BouncyCastle's X.509 Extension: its OID and its value octets.
package x509;

import asn1.ObjectIdentifier;
import asn1.OctetString;

public class Extension {
    /** The critical flag an extension has when none is given; DER leaves it out. */
    public static final Boolean DEFAULT_VALUE = Boolean.FALSE;

    public ObjectIdentifier oid;
    public OctetString value;
}
