// Stand-in for BouncyCastle's ASN1Encodable (renamed): anything with a DER encoding.
package H6;

public interface c_2 {
    byte[] getEncoded();
}
