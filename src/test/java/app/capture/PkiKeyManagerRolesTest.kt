/*
 * Checks the separate roles of PkiKeyManager, where the constructor arguments choose the role: an
 * int kind plus a delegate. The roles cover ground overlay options, a lazy logging bridge, a quirk
 * list, JPEG and YUV capture processing, and future and image callbacks. They also cover swipe
 * dismissal, ground overlay clicks, a Binder call for the visible region, and key lookup. Each
 * test builds small fakes or real platform objects and asserts what ends up in the delegate or
 * comes back from the call.
 */
package app.capture

import L.z0_2
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.os.Binder
import android.os.Parcel
import android.os.RemoteException
import android.util.Size
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import app.biometric.AuthLogUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.behavior.SwipeDismissBehavior
import core.ImageProxy
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PkiKeyManagerRolesTest {
    /**
     * Q1 and Q2 form a two-level subclass chain, so lookups by exact class can be told apart from
     * lookups by instance.
     */
    open class Q1 : z0_2
    class Q2 : Q1()

    /**
     * Each byte array becomes a plane over a wrapped buffer. The closed flag shows whether the
     * code under test closed the image it was given. Reading the image info throws, so any path
     * that touches it fails the test.
     */
    class Image(val w: Int, val h: Int, vararg bytes: ByteArray) : ImageProxy {
        val planes = bytes.map { b -> ImageProxy.Plane { ByteBuffer.wrap(b) } }.toTypedArray()
        var closed = false
        override fun c() = planes
        override fun getWidth() = w
        override fun getHeight() = h
        override fun getImageInfo() = throw UnsupportedOperationException()
        override fun close() { closed = true }
    }

    @Test
    fun groundOverlayOptions() {
        val m = PkiKeyManager(11)
        val o = m.delegate as E3.l
        assertEquals(listOf(true, 0f, 0.5f, 0.5f, false), listOf(o.G, o.H, o.I, o.J, o.K))
        m.setTransparency(1f)
        assertEquals(1f, o.H)
        // A transparency of 1 is accepted as the upper bound, while values just outside 0 to 1 are
        // rejected.
        for (t in listOf(-0.1f, 1.1f)) assertThrows(IllegalArgumentException::class.java) { m.setTransparency(t) }
        val p = LatLng(1.0, 2.0)
        m.setPosition(p, 10f, null)
        assertEquals(listOf(p, 10f, -1f), listOf(o.A, o.B, o.C))
        // Position and bounds exclude each other. Once a position is set, setting bounds throws,
        // and a fresh instance placed by bounds refuses a position.
        assertThrows(IllegalStateException::class.java) { m.setPositionFromBounds(LatLngBounds(p, p)) }
        val byBounds = PkiKeyManager(11)
        byBounds.setPositionFromBounds(LatLngBounds(p, p))
        assertThrows(IllegalStateException::class.java) { byBounds.setPosition(p, 1f, 2f) }
        // Bearing is wrapped into 0 to 360: -90 becomes 270, and 725 becomes 725 - 720 = 5.
        m.setBearing(-90f)
        assertEquals(270f, o.E)
        m.setBearing(725f)
        assertEquals(5f, o.E)
    }

    @Test
    fun logging() {
        // Levels 1 to 6 map in order from FINEST to OFF, and 7 is out of range and throws B2.c_2.
        assertEquals(listOf(Level.FINEST, Level.FINE, Level.INFO, Level.WARNING, Level.SEVERE, Level.OFF),
            (1..6).map { PkiKeyManager.toLogLevel(it) })
        assertThrows(B2.c_2::class.java) { PkiKeyManager.toLogLevel(7) }
        val err = GeneralSecurityException("bad")
        var built = 0
        // Each message is passed as a lambda, so a disabled level never builds its text. The built
        // counter checks this for the finest call.
        fun logAll(log: PkiKeyManager) {
            log.logFinest { built++; "t" }
            log.logFine { "d" }
            log.logWarning(err) { "w" }
            log.logSevere { "e" }
            log.logSevere(err) { "e2" }
        }
        // This logger is private to the test, set to FINE, and has no parent handlers, so records
        // are captured without console output. FINEST falls below FINE, so only four of the five
        // calls publish.
        val jul = Logger.getLogger("PkiKeyManagerRolesTest").apply { useParentHandlers = false; level = Level.FINE }
        val records = mutableListOf<LogRecord>()
        jul.addHandler(object : Handler() {
            override fun publish(r: LogRecord) { records += r }
            override fun flush() {}
            override fun close() {}
        })
        logAll(PkiKeyManager(25, jul))
        // Each record carries its level, the built message and the throwable, with null where none
        // was passed.
        assertEquals(listOf("FINE d null", "WARNING w $err", "SEVERE e null", "SEVERE e2 $err"),
            records.map { "${it.level} ${it.message} ${it.thrown}" })
        val calls = mutableListOf<String>()
        // Only the first of the five predicates answers false, and no trace line is recorded. The
        // finest call is therefore dropped here too, while the others map to debug, warn and
        // error.
        logAll(PkiKeyManager(0, object : D6.b_2 {
            override fun a(m: Any?) = false
            override fun e(m: Any?) = true
            override fun n(m: Any?) = true
            override fun p(m: Any?) = true
            override fun o(m: Any?) = true
            override fun j(m: Any?, s: String?, t: Throwable?) { calls += "trace $s $t" }
            override fun d(m: Any?, s: String?, t: Throwable?) { calls += "debug $s $t" }
            override fun g(m: Any?, s: String?, t: Throwable?) { calls += "info $s $t" }
            override fun f(m: Any?, s: String?, t: Throwable?) { calls += "warn $s $t" }
            override fun l(m: Any?, s: String?, t: Throwable?) { calls += "error $s $t" }
        }))
        assertEquals(listOf("debug d null", "warn w $err", "error e null", "error e2 $err"), calls)
        assertEquals(0, built)
        // The shared biometric log is a kind-25 instance over the JUL logger named
        // "app.biometric".
        assertEquals(25, AuthLogUtils.log.kind)
        assertSame(Logger.getLogger("app.biometric"), AuthLogUtils.log.delegate)
    }

    @Test
    fun quirkLists() {
        val a = Q1()
        val b = Q2()
        val source = mutableListOf<z0_2>(b, a, Q1())
        val list = PkiKeyManager(source)
        // The list is copied at construction, so clearing the source afterwards leaves it with
        // three elements.
        source.clear()
        // Lookup by class matches the exact class only and returns the first hit in order. That is
        // a, not the earlier Q2, and nothing for z0_2 itself, while hasInstanceOf also counts
        // subclasses.
        assertSame(a, list.findByClass(Q1::class.java))
        assertNull(list.findByClass(z0_2::class.java))
        assertTrue(list.hasInstanceOf(z0_2::class.java))
        assertFalse(list.hasInstanceOf(ExtraCroppingQuirk::class.java))
        assertEquals(listOf(b), list.filterByClass(Q2::class.java))
        // Filtering uses instance checks, so Q1 matches all three elements because Q2 extends Q1.
        assertEquals(3, list.filterByClass(Q1::class.java).size)
        assertEquals("Q2 | Q1 | Q1", PkiKeyManager.describeQuirks(list))
        // A list with no TorchFlashRequiredFor3aUpdateQuirk answers false. With the quirk, the
        // answer depends on the int array it was given, as the two cases show.
        fun torch(vararg q: z0_2) = PkiKeyManager(0, PkiKeyManager(q.toList())).shouldUseTorchFor3a()
        assertFalse(torch(a))
        assertTrue(torch(a, TorchFlashRequiredFor3aUpdateQuirk(intArrayOf(0, 1))))
        assertFalse(torch(TorchFlashRequiredFor3aUpdateQuirk(intArrayOf(0, 1, 5))))
    }

    @Test
    fun jpegCapture() {
        // Builds an 8x8 input with a 2x scale transform, rotation 90 and the given crop. It runs
        // the input through kind 0 over an A5.a_2 holding the quirk or null, with 95 passed
        // alongside.
        fun capture(quirk: Any?, format: Int, image: Image, crop: Rect = Rect(0, 0, 8, 8)): V.b_2 {
            val transform = Matrix().apply { setScale(2f, 2f) }
            val input = V.b_2(image, N.g_2(null), format, Size(8, 8), crop, 90, transform, null)
            return PkiKeyManager(0, A5.a_2(0, quirk)).processCapture(K.b_2(input, 95)) as V.b_2
        }
        // Runs a single-plane image in format 256 and returns the output bytes as unsigned ints.
        // It also asserts that processing closed the input image.
        fun jpeg(quirk: Any?, vararg b: Int): List<Int> {
            val image = Image(8, 8, ByteArray(b.size) { b[it].toByte() })
            val out = capture(quirk, 256, image)
            assertTrue(image.closed)
            return (out.a as ByteArray).map { it.toInt() and 0xff }
        }
        val junk = intArrayOf(0, 0, 0, 0xff, 0xd8, 0xff, 0xd9)
        // With the quirk, bytes before the first 0xFF 0xD8 are dropped, so 7 bytes become the last
        // 4. Without the quirk the buffer passes through unchanged.
        assertEquals(listOf(0xff, 0xd8, 0xff, 0xd9), jpeg(IncorrectJpegMetadataQuirk(), *junk))
        assertEquals(junk.toList(), jpeg(null, *junk))
        // A well-formed header is walked to start-of-scan, so the SOI bytes inside APP1 are kept.
        val good = intArrayOf(0xff, 0xd8, 0xff, 0xe1, 0, 4, 0xff, 0xd8, 0xff, 0xda, 0, 2)
        assertEquals(good.toList(), jpeg(IncorrectJpegMetadataQuirk(), *good))
        // With no SOI after index 2 and a last byte of 0xFF, the whole buffer is kept.
        val noSoi = intArrayOf(0xff, 0xd8, 0, 0xff)
        assertEquals(noSoi.toList(), jpeg(IncorrectJpegMetadataQuirk(), *noSoi))

        val raw = Image(8, 8, ByteArray(4))
        // An unsupported format fails with IllegalArgumentException, yet the image is still
        // closed.
        assertThrows(IllegalArgumentException::class.java) { capture(null, 1, raw) }
        assertTrue(raw.closed)

        // A three-plane image of 64, 16 and 16 bytes in format 35 is converted into format 256
        // output.
        val yuv = Image(8, 8, ByteArray(64) { (it * 4).toByte() }, ByteArray(16) { 100 }, ByteArray(16) { -100 })
        val out = capture(null, 35, yuv, Rect(2, 2, 6, 8))
        assertTrue(yuv.closed)
        // The crop from (2,2) to (6,8) is 4 wide and 6 high, so the output is 4x6. Its crop
        // becomes the full (0,0,4,6), rotation 90 is kept, and the Exif width is 4.
        assertEquals(listOf(256, Size(4, 6), Rect(0, 0, 4, 6), 90), listOf(out.c, out.d, out.e, out.f))
        assertEquals(4, out.b.a.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0))
        val v = FloatArray(9).also { out.g.getValues(it) }
        // The scale stays 2, and the translation is -2 on each axis, the negated crop offset of 2.
        assertArrayEquals(floatArrayOf(2f, 0f, -2f, 0f, 2f, -2f, 0f, 0f, 1f), v, 0f)
    }

    /**
     * Returns the cause of the exception thrown by get, or null when the future completed
     * normally.
     */
    private fun cause(f: java.util.concurrent.Future<*>) = runCatching { f.get() }.exceptionOrNull()?.cause

    @Test
    fun callbacksAndListeners() {
        val boom = RuntimeException("boom")
        // Kind 7 completes with null whatever the value. Kind 8 turns 42 into a Long and completes
        // with null for the F.n_2 failure, while kind 7 passes a failure on as the cause.
        val done = E5.N_2().also { PkiKeyManager(7, it).onSuccess("x") }
        val count = E5.N_2().also { PkiKeyManager(8, it).onSuccess(42) }
        val cancelled = E5.N_2().also { PkiKeyManager(8, it).onFailure(F.n_2()) }
        assertEquals(listOf(null, 42L, null), listOf(done.get(), count.get(), cancelled.get()))
        val failed = E5.N_2().also { PkiKeyManager(7, it).onFailure(boom) }
        assertSame(boom, cause(failed))
        // Kind 9 leaves the image open on success and closes it on failure.
        val image = Image(1, 1).also { PkiKeyManager(9, it).onSuccess(null) }
        assertFalse(image.closed)
        PkiKeyManager(9, image).onFailure(boom)
        assertTrue(image.closed)
        var ran = 0
        // Only one of the two calls runs the block, so the count ends at 1.
        PkiKeyManager(10, V.i_2 { ran++ }).apply { onSuccess(null); onFailure(boom) }
        assertEquals(1, ran)
        // Kind 0 applies the function on success and completes with its result, so 21 gives 42. A
        // throwing function and a plain failure both end up as the future's cause.
        val doubled = o0.i_2 { (it as Int) * 2 }.also { PkiKeyManager(0, it).onSuccess(21) }
        val thrown = o0.i_2 { throw boom }.also { PkiKeyManager(0, it).onSuccess(1) }
        val refused = o0.i_2 { it }.also { PkiKeyManager(0, it).onFailure(boom) }
        assertEquals(42, doubled.get())
        assertSame(boom, cause(thrown))
        assertSame(boom, cause(refused))

        val ctx = RuntimeEnvironment.getApplication()
        // Dismissal sets alpha to 0 and moves the 50-wide view a full width left or right. The
        // side depends on direction and layout direction: 1 in LTR gives -50, 1 in RTL gives 50, 0
        // reverses these, and 2 gives 50 in LTR.
        fun dismiss(direction: Int, rtl: Boolean): Int {
            val view = object : View(ctx) {
                override fun getLayoutDirection() = if (rtl) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR
            }
            view.layout(0, 0, 50, 10)
            assertTrue(PkiKeyManager(0, SwipeDismissBehavior().apply { d = direction }).dismissView(view))
            assertEquals(0f, view.alpha)
            return view.left
        }
        assertEquals(listOf(-50, 50, 50, -50, 50), listOf(dismiss(1, false), dismiss(1, true), dismiss(0, false), dismiss(0, true), dismiss(2, false)))
        val fixed = View(ctx)
        // When r refuses the view, dismissView returns false and leaves alpha at 1.
        assertFalse(PkiKeyManager(0, object : SwipeDismissBehavior() {
            override fun r(view: View) = false
        }).dismissView(fixed))
        assertEquals(1f, fixed.alpha)

        val overlay = E3.o_2()
        val overlays = G5.k()
        val map = H4.j_2().apply { j = overlays }
        val clicks = PkiKeyManager(0, map)
        overlays.c[overlay] = G5.F_2("go1", true)
        // The click is handled only once map.q is set and the overlay's entry carries true.
        // Without q, or with the flag false, it answers false.
        assertFalse(clicks.onGroundOverlayClick(overlay))
        map.q = G5.k().apply { R = overlays }
        assertTrue(clicks.onGroundOverlayClick(overlay))
        overlays.c[overlay] = G5.F_2("go1", false)
        assertFalse(clicks.onGroundOverlayClick(overlay))

        var reply: Parcel? = null
        val bounds = LatLngBounds(LatLng(1.0, 2.0), LatLng(3.0, 4.0))
        // The fake binder checks the "proj" interface token and answers only code 3. It writes a
        // no-exception header and then a typed bounds object, which getVisibleRegion reads back.
        val remote = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, r: Parcel?, flags: Int): Boolean {
                data.enforceInterface("proj")
                if (code != 3) return false
                reply = r
                r!!.writeNoException()
                r.writeTypedObject(E3.F_2(bounds), 0)
                return true
            }
        }
        val region = PkiKeyManager(0, D3.b_2(remote, "proj")).getVisibleRegion().a
        assertEquals(listOf(1.0, 2.0, 3.0, 4.0), listOf(region.southwest.latitude, region.southwest.longitude,
            region.northeast.latitude, region.northeast.longitude))
        // The reply parcel is empty by the time the call returns.
        assertEquals(0, reply!!.dataSize())
        val down = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, r: Parcel?, flags: Int): Boolean = throw RemoteException("down")
        }
        // A RemoteException from the binder surfaces as E3.x_2 with the original exception as its
        // cause.
        val e = assertThrows(E3.x_2::class.java) { PkiKeyManager(0, D3.b_2(down, "proj")).getVisibleRegion() }
        assertTrue(e.cause is RemoteException)

        // Kind 0 forwards the alias to the lookup and returns its result unchanged.
        assertEquals("key:a", PkiKeyManager(0, D4.j_2 { alias, _ -> "key:$alias" }).getKey("a"))
    }
}
