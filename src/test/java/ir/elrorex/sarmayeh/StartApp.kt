/*
 * Runs one scripted session and prints instead of asserting. Each send goes to the app channel and
 * prints either success with its result or the error code and message. After the calls, a shortcut
 * link arrives as a new intent, the main looper is idled so it is handled, and every call the
 * activity sent to Dart is printed.
 */
package ir.elrorex.sarmayeh

import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The app's start: launches MainActivity and, as the Dart side, sends it calls and prints the replies. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // The keystore provider is installed before the activity is built, ahead of the key-pair
        // and CSR call.
        keystore.AndroidKeyStoreProvider.install()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val dart = activity.flutterEngine.dartExecutor
        fun send(method: String, arguments: Any? = null) {
            val reply = dart.call("ir.elrorex.sarmayeh/app", method, arguments)
            println("$method -> " + if (reply.success) "success: ${reply.result}" else "error ${reply.errorCode}: ${reply.errorMessage}")
        }
        send("initialApp")
        send("cipheringText", mapOf("text" to "hello"))
        send("cipherRandomText")
        send("shareText", mapOf("text" to "Hello from the app"))
        val note = File(activity.filesDir, "note.txt").apply { writeText("A small note.") }
        send("shareFile", mapOf("filePath" to note.path, "mimeType" to "text/plain", "text" to "A note"))
        send("generateKeyPairAndCsr", mapOf("keyName" to "Demo", "userData" to mapOf(
            "firstNameEn" to "Sara", "lastNameEn" to "Ahmadi", "nationalId" to "0012345678",
            "province" to "Tehran", "city" to "Tehran", "mobile" to "09120000000", "email" to "sara@example.com")))
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("sarmayeh-shortcut://transfer")))
        shadowOf(Looper.getMainLooper()).idle()
        dart.received.forEach { println("Dart side received ${it.method} on ${it.channel}: ${it.arguments}") }
    }
}
