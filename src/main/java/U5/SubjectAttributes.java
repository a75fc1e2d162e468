package U5;

import asn1.ObjectIdentifier;

import x500style.Style;

/**
 * The attribute types of the request subject, in the order signDocument adds them.
 */
public final class SubjectAttributes {
    /**
     * Taken from Style, so it is the same OID that Style uses when it builds names.
     */
    public static final ObjectIdentifier COUNTRY = Style.COUNTRY;
    /** The org type. */
    public static final ObjectIdentifier ORGANIZATION = new ObjectIdentifier("2.5.4.10");
    public static final ObjectIdentifier COMMON_NAME = new ObjectIdentifier("2.5.4.3");
    /** The national id. */
    public static final ObjectIdentifier SERIAL_NUMBER = Style.SERIAL_NUMBER;
    /**
     * Surname and given name are attributes of their own, apart from the common name.
     */
    public static final ObjectIdentifier SURNAME = new ObjectIdentifier("2.5.4.4");
    public static final ObjectIdentifier GIVEN_NAME = new ObjectIdentifier("2.5.4.42");
    public static final ObjectIdentifier STATE = new ObjectIdentifier("2.5.4.8");
    public static final ObjectIdentifier LOCALITY = new ObjectIdentifier("2.5.4.7");
    public static final ObjectIdentifier EMAIL_ADDRESS = Style.EMAIL_ADDRESS;
    /** The SHA-256 of the mobile number. */
    public static final ObjectIdentifier PSEUDONYM = new ObjectIdentifier("2.5.4.65");
    /** This and the next two are set only for an organisation's user. */
    public static final ObjectIdentifier ORGANIZATIONAL_UNIT = new ObjectIdentifier("2.5.4.11");
    public static final ObjectIdentifier TITLE = new ObjectIdentifier("2.5.4.12");
    public static final ObjectIdentifier BUSINESS_CATEGORY = new ObjectIdentifier("2.5.4.15");

    private SubjectAttributes() {
    }
}
