// Stand-in for BouncyCastle's RDN: values is its DER set of type/value pairs.
package x500;

import asn1.DerSet;

public class Rdn {
    public DerSet values;
}
