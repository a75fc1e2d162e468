/*
 * Robolectric tests that pick a CameraTaskDispatcher behaviour by its integer kind and check it
 * through four entry points: handleCall for replies, apply for mapping an input, accept for
 * consuming one, and onEvent for forwarding to a sink. Each test builds a fresh dispatcher per
 * kind, so no dispatcher state is shared between cases, but the static FlacLibrary flag is.
 */
package B1

import D1.CameraSessionProvider
import D1.ProcessorHolder
import E.CaptureRequestOptions
import E1.FrameData
import E2.EventPayload
import E2.EventSink
import E5.CameraException
import E5.StateKey
import E5.StateValue
import F.Camera
import F.MeteringPoint
import F.MeteringPointFactory
import L.CameraInfo
import Y.ResolutionSelector
import android.hardware.camera2.CaptureRequest
import androidx.media3.decoder.flac.FlacExtractor
import androidx.media3.decoder.flac.FlacLibrary
import app.core.ComponentHolder
import core.ImageProxy
import g1.StateHolder
import i2.ValuePair
import java.lang.reflect.Proxy
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import java.util.concurrent.Future
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import x.CaptureOptionsUtil

@RunWith(RobolectricTestRunner::class)
class CameraTaskDispatcherTest {
    /**
     * The reply lambda must run before handleCall returns and must receive a list, or the cast
     * below fails.
     */
    private fun call(kind: Int, vararg args: Any?): List<*> {
        var reply: Any? = null
        CameraTaskDispatcher(kind).handleCall(args.toList()) { reply = it }
        return reply as List<*>
    }

    /**
     * Builds a dynamic proxy of interface T that sends every call to handler with the method name
     * and its arguments.
     */
    private inline fun <reified T> proxy(noinline handler: (String, Array<Any?>?) -> Any?) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> handler(m.name, a) } as T

    @Test
    fun hostApiHandlersReplyWithWrappedResultOrErrorList() {
        // r and p return different strings so the assertions show which one each kind reads.
        val info = object : CameraInfo {
            override fun r() = "open"
            override fun p() = "zoom"
        }
        val camera = (call(12, info)[0] as StateValue)
        assertEquals(listOf("open", StateKey.CAMERA_STATE), listOf(camera.value, camera.key))
        val zoom = (call(13, info)[0] as StateValue)
        assertEquals(listOf("zoom", StateKey.ZOOM_STATE), listOf(zoom.value, zoom.key))

        // A CameraException is replied as its three strings, in the order they were given.
        assertEquals(listOf("c", "m", "d"), call(11, Camera { throw CameraException("c", "m", "d") }))
        val cause = RuntimeException("root")
        // Any other exception is replied as its simple class name, its toString, and a text
        // starting with the cause and then the stack trace.
        val error = call(11, Camera { throw IllegalStateException("boom", cause) })
        assertEquals(listOf("IllegalStateException", "java.lang.IllegalStateException: boom"), error.take(2))
        assertTrue((error[2] as String).startsWith("Cause: $cause, Stacktrace: java.lang.IllegalStateException: boom\n\tat "))
        // A wrong argument type is thrown out of handleCall instead of being replied as an error
        // list.
        assertThrows(ClassCastException::class.java) { call(11, "not a camera") }

        // The map is keyed by the converted CONTROL_AE_MODE key, so FLASH_MODE is absent and
        // replies a list holding null.
        val options = CaptureRequestOptions(mapOf<Any, Any>(CaptureOptionsUtil.v(CaptureRequest.CONTROL_AE_MODE) to 1))
        assertEquals(listOf(1), call(14, options, CaptureRequest.CONTROL_AE_MODE))
        assertEquals(listOf(null), call(14, options, CaptureRequest.FLASH_MODE))

        // The proxy answers every call except close with the planes array, and close only sets the
        // flag.
        val planes = arrayOf<ImageProxy.Plane>(ImageProxy.Plane { null }, ImageProxy.Plane { null })
        var closed = false
        val image = proxy<ImageProxy> { name, _ -> if (name == "close") { closed = true; null } else planes }
        assertEquals(listOf(planes.toList()), call(15, image))
        assertEquals(listOf(null), call(16, image))
        assertTrue(closed)

        // Without a third argument the point's c is expected to be 0.15; passing 0.3 yields 0.3.
        assertEquals(0.15f, (call(19, MeteringPointFactory(), 0.5, 0.5)[0] as MeteringPoint).c)
        assertEquals(0.3f, (call(20, MeteringPointFactory(), 0.5, 0.5, 0.3)[0] as MeteringPoint).c)
        assertEquals(listOf(0.25), call(18, MeteringPoint(0.25f)))
        assertEquals(listOf("s"), call(21, ResolutionSelector("s")))
    }

    @Test
    fun loadsFlacExtractorOnlyWhenItsLibraryIsAvailable() {
        // The flag is static and stays true after this test.
        FlacLibrary.available = false
        assertNull(CameraTaskDispatcher(28).loadExtractor())
        FlacLibrary.available = true
        assertTrue(ComponentHolder(CameraTaskDispatcher(28)).createExtractor(0) is FlacExtractor)
        // Kind 0 is expected to throw ClassNotFoundException rather than return null.
        assertThrows(ClassNotFoundException::class.java) { CameraTaskDispatcher(0).loadExtractor() }
    }

    @Test
    fun applyAcceptAndOnEventByKind() {
        // Kinds 0 and 3 return futures, so their values are read through get().
        fun apply(kind: Int, input: Any?) = CameraTaskDispatcher(kind).apply(input)
        assertEquals("z", (apply(0, FrameData("z")) as Future<*>).get())
        assertNull(apply(1, listOf<Any>()))
        assertEquals("FlacExtractor", apply(2, FlacExtractor(0)))
        val session = CameraSessionProvider(ProcessorHolder(CompletableFuture.completedFuture(StateHolder("s"))))
        assertEquals("s", (apply(3, session) as Future<*>).get())
        assertEquals("s", apply(5, StateHolder("s")))
        assertNull(apply(22, listOf<Any>()))
        assertEquals("b", apply(23, ValuePair("b", "c")))
        assertEquals("c", apply(24, ValuePair("b", "c")))

        // A holder with a null value makes kind 4 throw NullPointerException.
        assertThrows(NullPointerException::class.java) { CameraTaskDispatcher(4).accept(ProcessorHolder(null)) }
        val executor = Executors.newSingleThreadExecutor()
        CameraTaskDispatcher(0).accept(executor)
        assertTrue(executor.isShutdown)

        val payload = EventPayload()
        val calls = mutableListOf<Any?>()
        // Records each called method's name and its first argument, or null when there is none.
        val sink = proxy<EventSink> { name, a -> calls += name; calls += a?.get(0); null }
        for (kind in 6..10) CameraTaskDispatcher(kind).onEvent(sink, payload, false)
        // Kinds 6 to 10 call f, d, e, b and c in order; only the first three receive the payload.
        assertEquals(listOf("f", payload, "d", payload, "e", payload, "b", null, "c", null), calls)
    }
}
