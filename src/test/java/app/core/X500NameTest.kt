/*
 * Checks ComponentHolder in two roles. As a name builder, addRdn picks an ASN.1 string or time
 * type for each value, and the collected Rdn vector is encoded and parsed back with Bouncy Castle.
 * As an extension generator, addExtension keeps one entry per OID, and generateExtensions yields
 * an encoding that Bouncy Castle reads.
 */
package app.core

import asn1.Asn1Primitive
import asn1.ObjectIdentifier
import org.bouncycastle.asn1.ASN1GeneralizedTime
import org.bouncycastle.asn1.DERIA5String
import org.bouncycastle.asn1.DERPrintableString
import org.bouncycastle.asn1.DERUTF8String
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.KeyUsage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import x500.Rdn
import x500style.Style
import java.util.Hashtable
import java.util.Vector

class X500NameTest {
    @Test
    fun addRdnEncodesValuesByType() {
        val builder = ComponentHolder(Style.INSTANCE)
        val cn = ObjectIdentifier("2.5.4.3")
        builder.addRdn(Style.COUNTRY, "IR")
        builder.addRdn(Style.EMAIL_ADDRESS, "a@b.ir")
        // A backslash-escaped leading hash stays literal text. An unescaped hash introduces a hex
        // DER encoding that is used as given, so the assertion expects it to read back as the
        // UTF8String ABC.
        builder.addRdn(cn, "\\#علی")
        builder.addRdn(cn, "#0C03414243")
        builder.addRdn(Style.DATE_OF_BIRTH, "19800101000000Z")
        // A date of birth is accepted only in GeneralizedTime form; other date text is refused.
        assertThrows(IllegalArgumentException::class.java) { builder.addRdn(Style.DATE_OF_BIRTH, "1980-01-01") }
        val name = R6.c_2().apply { d = (builder.second as Vector<*>).map { it as Rdn }.toTypedArray() }
        assertEquals(
            listOf(DERPrintableString("IR"), DERIA5String("a@b.ir"), DERUTF8String("#علی"), DERUTF8String("ABC"),
                ASN1GeneralizedTime("19800101000000Z")),
            X500Name.getInstance(name.e()).rdNs.map { it.first.value })
    }

    @Test
    fun addExtensionRefusesRepeatedOid() {
        val generator = ComponentHolder(26, false).apply { first = Hashtable<Any, Any>(); second = Vector<Any>() }
        val usage = Asn1Primitive.fromByteArray(byteArrayOf(3, 2, 7, 0x80.toByte()))
        generator.addExtension(ObjectIdentifier("2.5.29.15"), usage)
        // The repeated OID is refused and the first entry is kept, so the generated extensions
        // still decode to the first key usage.
        assertThrows(IllegalArgumentException::class.java) { generator.addExtension(ObjectIdentifier("2.5.29.15"), usage) }
        val extensions = org.bouncycastle.asn1.x509.Extensions.getInstance(generator.generateExtensions().encoded)
        assertEquals(KeyUsage(KeyUsage.digitalSignature), KeyUsage.fromExtensions(extensions))
    }
}
