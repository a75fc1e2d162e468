// Stand-in for BouncyCastle's BCStyle: the attribute types whose values are not UTF-8 strings.
package x500style;

import asn1.ObjectIdentifier;

/**
 * Only these seven attribute identifiers are defined, while BCStyle defines many more and also
 * encodes their values.
 */
public class Style {
    public static final Style INSTANCE = new Style();

    public static final ObjectIdentifier COUNTRY = new ObjectIdentifier("2.5.4.6");
    public static final ObjectIdentifier SERIAL_NUMBER = new ObjectIdentifier("2.5.4.5");
    public static final ObjectIdentifier TELEPHONE_NUMBER = new ObjectIdentifier("2.5.4.20");
    public static final ObjectIdentifier DN_QUALIFIER = new ObjectIdentifier("2.5.4.46");
    public static final ObjectIdentifier EMAIL_ADDRESS = new ObjectIdentifier("1.2.840.113549.1.9.1");
    public static final ObjectIdentifier DOMAIN_COMPONENT = new ObjectIdentifier("0.9.2342.19200300.100.1.25");
    public static final ObjectIdentifier DATE_OF_BIRTH = new ObjectIdentifier("1.3.6.1.5.5.7.9.1");
}
