/*
 * Exercises the biometric glue under Robolectric. AuthCallbackAdapter turns prompt errors into
 * AuthException values that are posted to the main looper. It hands a success result to its
 * callback on a different thread. AuthResultRunnable sends a callback's own exception back through
 * that callback as an error. The remaining helpers read prompt settings from a Flutter MethodCall
 * and format values and throwables as text.
 */
package app.biometric

import android.os.Looper
import app.prompt.AuthenticationResult
import io.flutter.plugin.common.MethodCall
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BiometricTest {
    private val holder = AuthHolder()

    @Test
    fun errorsReachTheCallbackOnTheMainHandlerWithTheMappedCode() {
        val got = mutableListOf<Any?>()
        val adapter = AuthCallbackAdapter(holder, { got += it }, CryptoObjectHolder())
        adapter.b(10, "Canceled by user")
        adapter.b(42, "odd")
        adapter.c() // a failed attempt is only logged
        assertTrue(got.isEmpty())
        // Until the main looper is idled the list stays empty, so errors are posted to the main
        // handler rather than delivered inline.
        shadowOf(Looper.getMainLooper()).idle()
        val (canceled, unknown) = got.map { it as AuthException }
        assertEquals(BiometricErrorCode.Canceled, canceled.code)
        assertEquals("Canceled by user", canceled.message)
        // Code 10 maps to Canceled, while 42 has no mapping and falls back to Unknown.
        assertEquals(BiometricErrorCode.Unknown, unknown.code)

        val errors = mutableListOf<Any?>()
        // The second lambda throws, so the runnable hands the first lambda an AuthException whose
        // message prefixes the thrown text and whose cause is the thrown exception.
        AuthResultRunnable({ errors += it }, { throw IllegalStateException("boom") }, 7, "Locked").run()
        val error = errors.single() as AuthException
        assertEquals("Unexpected authentication error. boom", error.message)
        assertTrue(error.cause is IllegalStateException)
    }

    @Test
    fun successIsHandedToTheCallbackOnTheWorker() {
        val result = AuthenticationResult()
        val calls = LinkedBlockingQueue<Pair<Any?, Thread>>()
        AuthCallbackAdapter(holder, {
            calls.put(it to Thread.currentThread())
            if (it === result) throw IllegalStateException("bad")
        }, CryptoObjectHolder()).d(result)
        // The poll waits at most five seconds for the worker, so a missing delivery fails on the
        // null instead of hanging.
        val (value, thread) = calls.poll(5, SECONDS)!!
        assertSame(result, value)
        assertNotSame(Thread.currentThread(), thread)
        // The throwing callback is called again with the error.
        val error = calls.poll(5, SECONDS)!!.first as AuthException
        assertEquals("Unexpected authentication error. bad", error.message)
    }

    @Test
    fun promptInfoAndTexts() {
        val info = mapOf("title" to "Unlock", "subtitle" to null, "negativeButton" to "Cancel", "confirmationRequired" to true)
        fun read(info: Map<String, Any?>) = AuthArgSupplier.getPromptInfo(MethodCall("read", mapOf("androidPromptInfo" to info)))
        assertEquals(BiometricAuthPromptInfo("Unlock", null, null, "Cancel", true), read(info))
        // A null subtitle is accepted, but dropping the title makes the read fail with
        // NullPointerException.
        assertThrows(NullPointerException::class.java) { read(info - "title") }

        // With a first argument of 0, the provider's text reports the two array lengths, 3 and 5.
        assertEquals("encrypted 3 (5 output)", ValueProvider(0, ByteArray(3), ByteArray(5)).get())
        val e = IllegalStateException("x")
        // The formatted text begins with the throwable's toString twice, followed by a stack frame
        // line.
        assertTrue(AuthLogUtils.formatThrowable(e).startsWith("$e\n$e\n\tat "))
    }
}
