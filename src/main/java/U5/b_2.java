package U5;

import asn1.ObjectIdentifier;

import x500style.Style;

/**
 * The attribute types of the request subject, in the order signDocument adds them.
 */
public final class b_2 {
    public static final ObjectIdentifier a = Style.COUNTRY;
    /** Organisation: the org type. */
    public static final ObjectIdentifier b = new ObjectIdentifier("2.5.4.10");
    public static final ObjectIdentifier c = new ObjectIdentifier("2.5.4.3");
    /** Serial number: the national id. */
    public static final ObjectIdentifier d = Style.SERIAL_NUMBER;
    public static final ObjectIdentifier e = new ObjectIdentifier("2.5.4.4");
    public static final ObjectIdentifier f = new ObjectIdentifier("2.5.4.42");
    public static final ObjectIdentifier g = new ObjectIdentifier("2.5.4.8");
    public static final ObjectIdentifier h = new ObjectIdentifier("2.5.4.7");
    public static final ObjectIdentifier i = Style.EMAIL_ADDRESS;
    /** Pseudonym: the SHA-256 of the mobile number. */
    public static final ObjectIdentifier j = new ObjectIdentifier("2.5.4.65");
    /** Organisational unit, title and business category of an organisation's user. */
    public static final ObjectIdentifier k = new ObjectIdentifier("2.5.4.11");
    public static final ObjectIdentifier l = new ObjectIdentifier("2.5.4.12");
    public static final ObjectIdentifier m = new ObjectIdentifier("2.5.4.15");

    private b_2() {
    }
}
