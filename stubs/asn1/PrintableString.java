// Stand-in for BouncyCastle's DERPrintableString: contents are the ASCII octets.
package asn1;

public class PrintableString extends Asn1Primitive {
    public PrintableString() {
        super(0x13, null);
    }
}
