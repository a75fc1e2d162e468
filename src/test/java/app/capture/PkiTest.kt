/*
 * Drives the app's Flutter method channel end to end, after installing
 * keystore.AndroidKeyStoreProvider and starting MainActivity. It generates a key pair and a Base64
 * PKCS#10 request, then checks the request's signature, subject fields and public key against the
 * keystore. It then signs a message, lists, reads and deletes the key. Bad input must come back as
 * a PKI_ERROR reply rather than a thrown exception.
 */
package app.capture

import io.flutter.embedding.engine.dart.DartExecutor
import ir.elrorex.sarmayeh.MainActivity
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder
import org.bouncycastle.pkcs.PKCS10CertificationRequest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.security.KeyStore
import java.security.MessageDigest
import java.security.Signature
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class PkiTest {
    private lateinit var dart: DartExecutor
    /**
     * Sends one call on the app channel through the engine's DartExecutor and returns the recorded
     * reply, carrying either a result or an errorCode.
     */
    private fun call(method: String, arguments: Any?) = dart.call("ir.elrorex.sarmayeh/app", method, arguments)

    @Before
    fun start() {
        // The provider is installed before the activity starts, so both the app and this test's
        // KeyStore lookup can resolve the "AndroidKeyStore" type.
        keystore.AndroidKeyStoreProvider.install()
        dart = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine.dartExecutor
    }

    @Test
    fun requestSignListAndDelete() {
        val user = mapOf("orgType" to "Private", "firstNameFa" to "سارا", "firstNameEn" to "Sara",
            "lastNameFa" to "احمدی", "lastNameEn" to "Ahmadi", "nationalId" to "0012345678",
            "province" to "Tehran", "city" to "Karaj", "mobile" to "09120000000", "email" to "sara@example.com")
        val args = mapOf("keyName" to "Pki", "userData" to user)
        val csr = call("generateKeyPairAndCsr", args).result as String
        val request = PKCS10CertificationRequest(Base64.getDecoder().decode(csr))
        assertTrue(request.isSignatureValid(JcaContentVerifierProviderBuilder().build(request.subjectPublicKeyInfo)))
        // The Pseudonym field is the upper-case hex SHA-256 of the mobile number encoded as
        // UTF-16LE.
        val mobileHash = MessageDigest.getInstance("SHA-256").digest("09120000000".toByteArray(Charsets.UTF_16LE))
            .joinToString("") { "%02X".format(it) }
        assertEquals("C=IR,O=Private,CN=Sara Ahmadi [MobileSign],SERIALNUMBER=0012345678,SURNAME=احمدی," +
            "GIVENNAME=سارا,ST=Tehran,L=Karaj,E=sara@example.com,Pseudonym=$mobileHash", request.subject.toString())

        // The key name "Pki" is stored under the keystore alias "TesPki".
        val publicKey = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getCertificate("TesPki").publicKey
        assertArrayEquals(publicKey.encoded, request.subjectPublicKeyInfo.encoded)
        // Generating again with the same name keeps the existing key pair, since the two requests
        // carry the same public key.
        val again = PKCS10CertificationRequest(Base64.getDecoder().decode(call("generateKeyPairAndCsr", args).result as String))
        assertEquals(request.subjectPublicKeyInfo, again.subjectPublicKeyInfo)
        assertTrue("TesPki" in call("listPrivateKeys", null).result as List<*>)

        val message = "document".toByteArray()
        // The message goes in as Base64 and the signature comes back as Base64 that verifies with
        // SHA512withRSA. The MIME decoder tolerates line breaks in the reply.
        val signature = call("sign", mapOf("message" to Base64.getEncoder().encodeToString(message), "keyName" to "Pki")).result
        assertTrue(Signature.getInstance("SHA512withRSA").run {
            initVerify(publicKey); update(message); verify(Base64.getMimeDecoder().decode(signature as String))
        })

        val name = mapOf("keyName" to "Pki")
        assertEquals(true, call("getPrivateKey", name).result)
        assertEquals(true, call("deleteKey", name).result)
        // After deletion, getPrivateKey answers false instead of failing.
        assertEquals(false, call("getPrivateKey", name).result)
        assertTrue("TesPki" !in call("listPrivateKeys", null).result as List<*>)
    }

    @Test
    fun failuresReplyPkiError() {
        assertEquals("PKI_ERROR", call("sign", mapOf("message" to "AA==", "keyName" to "NoSuchKey")).errorCode)
        // A non-map argument is reported the same way as an unknown key, through the error code
        // and not an exception.
        assertEquals("PKI_ERROR", call("generateKeyPairAndCsr", "not a map").errorCode)
    }
}
