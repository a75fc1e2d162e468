/*
 * Starts MainActivity under Robolectric and plays the Dart side through the engine's dart
 * executor, where call sends a method call on a channel and returns the reply, and received lists
 * what the activity sent back. The tests cover the crash handler installed at start, dynamic
 * shortcuts, status-bar styling, sharing, deep links held until initialApp, the random-text cipher
 * and key calls, and the SMS consent flow. idle runs the main looper so posted work and broadcasts
 * arrive before assertions.
 */
package ir.elrorex.sarmayeh

import C6.CrashReporter
import K5.SmsConsentReceiver
import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Looper
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = "ir.elrorex.sarmayeh/app"
    private fun start(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    private val MainActivity.dart get() = flutterEngine.dartExecutor
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Share intents come wrapped in another intent; inner unwraps the one under EXTRA_INTENT.
     */
    private fun Intent.inner() = getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!

    @Test
    fun startInstallsCrashHandlerShortcutsWindowAndChannels() {
        val original = Thread.getDefaultUncaughtExceptionHandler()
        val passedOn = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> passedOn += e }
        // Clearing the flag makes this start install the handler again even after an earlier test
        // installed it.
        CrashReporter.installed = false
        val activity = start().get()
        val crash = RuntimeException("boom")
        // The installed handler must write a report and still pass the throwable on to the handler
        // that was the default before it.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        // Restored before the assertions so that a failure cannot leave the test handler in place.
        Thread.setDefaultUncaughtExceptionHandler(original)
        assertEquals(listOf(crash), passedOn)
        val report = File(activity.filesDir, "crash_reports").listFiles()!!.single().readText()
        assertTrue(report, "thread: ${Thread.currentThread().name}" in report && "RuntimeException: boom" in report)

        // Shortcuts are ordered by rank, and the second one must open the bill link.
        val shortcuts = activity.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.sortedBy { it.rank }
        assertEquals(listOf("transfer", "bill", "charge", "internet"), shortcuts.map { it.id })
        assertEquals("پرداخت قبض", shortcuts[1].shortLabel)
        assertEquals(Uri.parse("sarmayeh-shortcut://bill"), shortcuts[1].intent!!.data)

        assertFalse(activity.window.isStatusBarContrastEnforced)
        assertTrue(WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars)

        // shareText must work on both the app channel and the deep-link channel.
        for (channel in listOf(app, "deep_link_channel")) {
            assertTrue(activity.dart.call(channel, "shareText", mapOf("text" to channel)).success)
            assertEquals(channel, shadowOf(activity).nextStartedActivity.inner().getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun deepLinkKeptUntilInitialApp() {
        val controller = start(Intent(Intent.ACTION_VIEW, Uri.parse("sarmayeh-shortcut://bill")))
        val dart = controller.get().dart
        // A link from the launch intent is held back, so nothing reaches Dart before initialApp.
        // After it, that link and a later one arrive in order.
        idle()
        assertTrue(dart.received.isEmpty())
        dart.call(app, "initialApp", null)
        idle()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("sarmayeh-shortcut://charge")))
        idle()
        assertEquals(
            listOf("sarmayeh-shortcut://bill", "sarmayeh-shortcut://charge"),
            dart.received.filter { it.channel == "deep_link_channel" && it.method == "openDeepLink" }.map { it.arguments })
    }

    @Test
    fun nativeHandshake() {
        val dart = start().get().dart
        assertTrue((dart.call(app, "initialApp", null).result as String).startsWith("ir.elrorex.sarmayeh"))
        val first = dart.call(app, "cipherRandomText", null).result as Map<*, *>
        val second = dart.call(app, "cipherRandomText", null).result as Map<*, *>
        // Each cipherRandomText call yields fresh text and a fresh cipher.
        assertNotEquals(first["randomTxtFinal"], second["randomTxtFinal"])
        assertNotEquals(first["cipherResultFinal"], second["cipherResultFinal"])
        val name = "ir.elrorex.sarmayeh".toByteArray()
        // The cipher is hex pairs, where byte i is the text byte XORed with the package name's
        // byte at i mod 19, the name's length.
        val decoded = (second["cipherResultFinal"] as String).chunked(2)
            .mapIndexed { i, h -> (h.toInt(16) xor name[i % name.size].toInt()).toByte() }.toByteArray()
        assertEquals(second["randomTxtFinal"], String(decoded))

        fun finalKey(token: String) = dart.call(app, "finalKey", mapOf("token" to token)).result as Map<*, *>
        val key = finalKey("t1")
        // finalKey reports the latest cipher result. It is stable for one token, differs across
        // tokens, and changes after justGenerateRandomText even for the same token.
        assertEquals(second["cipherResultFinal"], key["cipherResult"])
        assertEquals(key, finalKey("t1"))
        assertNotEquals(key["generateKeyResult"], finalKey("t2")["generateKeyResult"])
        dart.call(app, "justGenerateRandomText", null)
        assertNotEquals(key["generateKeyResult"], finalKey("t1")["generateKeyResult"])
    }

    private fun requestSmsThenSmsFrom(activity: MainActivity, smsSender: String) {
        // Asks for consent for SMS from one sender, delivers a message from smsSender, then idles
        // so the broadcast is handled.
        activity.dart.call(app, "requestSms", mapOf("senderPhoneNumber" to "+98100"))
        SmsRetriever.receiveSms(smsSender, "code 1234")
        idle()
    }

    @Test
    fun smsConsentFlow() {
        val activity = start().get()
        for (answer in listOf(Activity.RESULT_OK, Activity.RESULT_CANCELED)) {
            requestSmsThenSmsFrom(activity, "+98100")
            // Consent starts an activity for result with request code 2. Answering OK forwards the
            // message to Dart, and cancelling forwards null.
            val consent = shadowOf(activity).nextStartedActivityForResult
            assertEquals(2, consent.requestCode)
            val message = consent.intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            shadowOf(activity).receiveResult(consent.intent, answer, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))
        }
        assertEquals(listOf("code 1234", null), activity.dart.received.filter { it.method == "receivedSms" }.map { it.arguments })
        // Once both rounds finish, no SmsConsentReceiver is still registered.
        assertTrue(shadowOf(activity.application).registeredReceivers.none { it.broadcastReceiver is SmsConsentReceiver })
    }

    @Test
    fun smsFromAnotherSenderStartsNothing() {
        val activity = start().get()
        requestSmsThenSmsFrom(activity, "+98999")
        // An SMS from a different sender starts no consent activity, and the request can still be
        // cancelled.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertTrue(activity.dart.call(app, "cancelRequestSms", null).success)
    }

    @Test
    fun shareFileThroughProvider() {
        val activity = start().get()
        val file = File(activity.filesDir, "note.txt").apply { writeText("hi") }
        assertTrue(activity.dart.call(app, "shareFile", mapOf("filePath" to file.path, "mimeType" to "text/plain")).success)
        val inner = shadowOf(activity).nextStartedActivity.inner()
        val uri = inner.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file is exposed as a content URI under the provider's files path, readable through a
        // read grant and carrying the given type.
        assertEquals("content://ir.elrorex.sarmayeh.provider/files/note.txt", uri.toString())
        assertEquals("hi", activity.contentResolver.openInputStream(uri)!!.reader().readText())
        assertEquals("text/plain", inner.type)
        assertTrue(inner.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // Without filePath the call fails with UNAVAILABLE.
        val error = activity.dart.call(app, "shareFile", mapOf("mimeType" to "text/plain"))
        assertEquals("UNAVAILABLE", error.errorCode)
    }
}
