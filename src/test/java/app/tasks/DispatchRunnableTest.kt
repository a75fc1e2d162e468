/*
 * Drives DispatchRunnable, a single Runnable whose integer kind picks one of many small tasks
 * across camera, video, audio, plugin and networking helpers, and asserts each task's effect on
 * the objects passed in. Most checks go through run, which builds the runnable from three
 * arguments and a kind and runs it on the calling thread; a few use the three- and four-argument
 * constructors directly. Results come back through Completer futures read with failure, through
 * proxies made by fake that record calls, or through main-looper handlers that deliver only after
 * the looper is idled.
 */
package app.tasks

import adapters.WebViewClientProxy
import analytics.QueueUpdate
import android.graphics.*
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.impl.CameraCaptureSessionImpl
import android.media.*
import android.os.*
import android.util.Size
import android.view.*
import android.webkit.*
import android.widget.FrameLayout
import androidx.fragment.app.*
import androidx.lifecycle.C_2
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk
import audiosource.*
import bridge.InstanceManager
import camera.*
import cameraimpl.*
import camerautil.SequentialExecutor
import effects.*
import emoji.FontLoaderTask
import encoder.*
import futures.*
import io.flutter.plugin.common.*
import java.lang.reflect.*
import java.math.BigInteger
import java.net.ServerSocket
import java.security.*
import java.util.Date
import java.util.concurrent.*
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.atomic.*
import javax.net.ssl.*
import kotlin.concurrent.thread
import lists.ListBuilder
import loading.LoadCompletion
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.*
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import pinning.PinningChecker
import platform.*
import playback.AudioTrackReleaser
import quirks.QuirkRegistry
import recorder.*
import session.*
import sessioncompat.StateCallbackAdapter
import state.*
import streams.StreamCallback
import support.*
import video.*

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private fun run(a: Any?, b: Any?, c: Any?, kind: Int) = DispatchRunnable(a, b, c, kind).run()

    // Returns null when the future succeeded and the underlying cause when it failed; get blocks,
    // so a task that left the future pending would hang the test here.
    private fun failure(c: Completer) = try { c.future.get(); null } catch (e: ExecutionException) { e.cause }

    private fun completer(task: (Completer) -> Unit) = Completer().also(task)

    // Every call on the proxy, equals and hashCode included, goes to the handler, so handlers must
    // return values the caller can cast.
    private fun <T> fake(type: Class<T>, handler: InvocationHandler) = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler))

    // Runs each task inline on the submitting thread, so posted work finishes before the next
    // assertion.
    private val direct = Executor { it.run() }
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun futuresAndCompletion() {
        val monitor = RequestMonitor()
        val request = ResultFuture().also { monitor.requests.add(it) }
        // Kind 0 must drop the finished request from the monitor's list.
        run(monitor, object : RequestListener {}, request, 0)
        assertTrue(monitor.requests.isEmpty())
        val got = ArrayList<Any?>()
        // The callback proxy records the first argument of whichever method kind 1 invokes on it.
        val job = CaptureRequest().apply { callback = fake(CaptureRequest.Callback::class.java) { _, _, a -> got.add(a[0]) } }
        val lost = CaptureFailure()
        // Kind 1 passes a present failure object through and, when the first argument is null,
        // passes the third argument instead, giving got = [lost, [1]].
        run(lost, job, listOf(1), 1)
        run(null, job, listOf(1), 1)
        assertEquals(listOf(lost, listOf(1)), got)
        val processor = SurfaceProcessor()
        val range = DynamicRangeSpec()
        // The first request on a processor completes the completer; a second request on the same
        // processor fails the future with IllegalStateException instead of throwing.
        assertTrue(completer { DispatchRunnable(processor, range, it).run() }.future.isDone)
        assertTrue(failure(completer { DispatchRunnable(processor, range, it).run() }) is IllegalStateException)
        val order = ArrayList<Any?>()
        processor.isReleased = true
        // With the SurfaceProcessor marked released, the runs under kinds 6 and 10 must together
        // run the true runnable and then the false one, once each.
        for ((p, kind) in listOf(processor to 6, EffectProcessor() to 10)) run(p, Runnable { order.add(true) }, Runnable { order.add(false) }, kind)
        assertEquals(listOf(true, false), order)
        val cause = RuntimeException()
        // The four-argument form hands the listener an object whose cause is the exact exception
        // given.
        DispatchRunnable(EncoderListener { order.add(it.cause) }, 3, "failed", cause).run()
        assertSame(cause, order.last())
        // The flash callback records its time argument relative to now, followed by the listener
        // it was handed.
        val flash = ScreenFlashTask().apply { screenFlash = ScreenFlashTask.ScreenFlash { t, l -> order.add(t - System.currentTimeMillis()); order.add(l) } }
        val listener = FlashListener()
        assertTrue(completer { run(flash, AtomicReference(listener), it, 23) }.future.isDone)
        // A difference of 2900 to 3000 ms means kind 23 passes a time about three seconds ahead,
        // and the listener must be the one held in the AtomicReference.
        assertTrue(order[order.size - 2] as Long in 2900..3000 && order.last() === listener)
    }

    @Test
    fun cameraControl() {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        // The AF region limit is the only region limit set on these characteristics.
        shadowOf(chars).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1)
        // A 2x zoom over a 4000x3000 sensor, which shapes the AF rectangle checked below.
        val zoom = ZoomController().apply { zoomImpl = ZoomImpl().apply { sensorRect = Rect(0, 0, 4000, 3000) }; zoomState = ZoomStateImpl().apply { ratio = 2f } }
        val control = CameraControlImpl().apply { characteristics = chars; zoomController = zoom }
        val focus = FocusMeteringController().apply { cameraControl = control; scheduler = ScheduledThreadPoolExecutor(1) }
        val action = MeteringAction().apply { afPoints.add(PointF(0.5f, 0.5f)); aePoints.addAll(afPoints); autoCancelMillis = 3000 }
        // While the controller is inactive, kind 24 fails the completer with
        // CanceledOperationException.
        assertTrue(failure(completer { run(focus, it, action, 24) }) is CanceledOperationException)
        focus.isActive = true
        val aeOnly = MeteringAction().apply { aePoints.addAll(action.afPoints) }
        // An action with AE points but no AF point is rejected with IllegalArgumentException.
        assertTrue(failure(completer { run(focus, it, aeOnly, 24) }) is IllegalArgumentException)
        val first = completer { run(focus, it, action, 24) }
        val firstTimeout = focus.timeoutFuture
        val second = completer { run(focus, it, action, 24) }
        // Starting again cancels the earlier start. Its completer fails as canceled and its
        // timeout future is cancelled, while the newer completer becomes the current one.
        assertTrue(failure(first) is CanceledOperationException && firstTimeout.isCancelled)
        assertSame(second, focus.focusCompleter)
        // A 2x zoom leaves a centred 2000x1500 crop of the 4000x3000 sensor, and the centre point
        // maps to (2000,1500). The expected 400x300 rectangle, one fifth of the crop on each side,
        // is centred there.
        assertEquals(listOf(Rect(1800, 1350, 2200, 1650)), focus.afRects.map { it.rect })
        // The replacement timeout sits about 5000 ms out, and the auto-cancel sits about the
        // action's 3000 ms out, each less the time already elapsed.
        assertTrue(focus.timeoutFuture.getDelay(MILLISECONDS) in 4000..5000)
        assertTrue(focus.autoCancelFuture.getDelay(MILLISECONDS) in 2000..3000)
        // Stops the scheduler thread so pending timers do not outlive the test.
        focus.scheduler.shutdownNow()
        // Kind 25 with a 3x snapshot fails as canceled and leaves both the zoom state, which held
        // 2 before, and the posted value at ratio 1.
        assertTrue(failure(completer { run(zoom, it, ZoomSnapshot(3f), 25) }) is CanceledOperationException)
        assertTrue((zoom.zoomState as ZoomStateImpl).ratio == 1f && zoom.posted.ratio == 1f)
        val callback = SurfaceUpdateCallback()
        val builder = ConfigBuilder().apply { captureBuilder.cameraCallbacks.add(callback); sessionCallbacks.add(callback) }
        var offMain: Throwable? = null
        // Kind 13 refuses to run off the main thread; the worker catches the IllegalStateException
        // into offMain so the check below can see it.
        thread { try { run(AtomicBoolean(), builder, callback, 13) } catch (t: Throwable) { offMain = t } }.join()
        assertTrue(offMain is IllegalStateException)
        val cancelled = AtomicBoolean()
        // On the test thread, which Robolectric runs as main, kind 13 sets the flag and removes
        // the callback from both the session and the capture callback lists.
        run(cancelled, builder, callback, 13)
        assertTrue(cancelled.get() && builder.sessionCallbacks.isEmpty() && builder.captureBuilder.cameraCallbacks.isEmpty())
        val observable = ObservableState().apply { currentState = "open" }
        val seen = ArrayList<Any?>()
        // Kind 18 delivers the current state to the observer through the given executor.
        run(observable, StateObserver { seen.add(it) }, direct, 18)
        assertEquals(listOf("open"), seen)
        val observer = object : C_2 {}
        val entries = listOf("0", "1").map { CameraEntry().apply { id = it; state.observers.add(observer) } }
        // Kind 2 removes the observer only from the entry whose id matches the third argument.
        run(entries, observer, "1", 2)
        assertEquals(listOf(setOf(observer), emptySet<C_2>()), entries.map { it.state.observers })
        // An observer whose hashCode throws must not make kind 2 throw, or the test fails here.
        run(entries, object : C_2 { override fun hashCode(): Int = throw IllegalArgumentException() }, "0", 2)
        val adapter = StateCallbackAdapter().also { it.callback = object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(s: CameraCaptureSession) {}
            override fun onConfigureFailed(s: CameraCaptureSession) {}
            override fun onSurfacePrepared(s: CameraCaptureSession, f: Surface) { seen.add(s to f) } } }
        val prepared = Shadow.newInstanceOf(CameraCaptureSessionImpl::class.java) to Surface(SurfaceTexture(0))
        // Kind 26 forwards onSurfacePrepared with the same session and surface it was given.
        run(adapter, prepared.first, prepared.second, 26)
        assertEquals(prepared, seen.last())
    }

    @Test
    fun videoRecording() {
        // Recorder tasks run inline, so each configure finishes before its assertions.
        val recorder = VideoRecorder().apply { sequentialExecutor = SequentialExecutor(direct); mediaSpec = MediaSettings() }
        val request = OutputSurfaceRequest().apply { dynamicRange = DynamicRangeSpec(); resolution = Size(1280, 720) }
        fun configure() = run(SurfaceRequestHandler().also { it.recorder = recorder }, request, InputTimebase(), 12)
        // An existing session in state 1 for the same request stays in place while
        // persistentRecording is off.
        val old = EncoderSession(null, direct, direct).apply { state = 1; surfaceRequest = request }
        recorder.encoderSession = old
        configure()
        assertSame(old, recorder.encoderSession)
        recorder.persistentRecording = true
        // With persistentRecording on, configure replaces the session with a new one in state 2
        // bound to the request.
        configure()
        val session = recorder.encoderSession
        assertTrue(session.state == 2 && session.surfaceRequest === request)
        // Without the data-space quirk, the encoder config keeps UNSPECIFIED.
        assertSame(DataSpace.UNSPECIFIED, recorder.encoderConfig.dataSpace)
        request.serviced = true
        // A request already marked serviced creates no new session.
        configure()
        assertSame(session, recorder.encoderSession)
        request.serviced = false
        recorder.dataSpaceFixEnabled = true
        // The quirk registry is shared across tests, so the finally block clears it.
        QuirkRegistry.shared.quirks.add(MediaCodecDefaultDataSpaceQuirk())
        try {
            // With the fix enabled and the quirk present, an unspecified range maps to SDR. Once
            // the range has its own DataSpace and a capabilities entry, the config takes that data
            // space and that profile.
            configure()
            assertSame(DataSpace.SDR, recorder.encoderConfig.dataSpace)
            request.dynamicRange.dataSpace = DataSpace()
            recorder.videoCapabilities[request.dynamicRange] = "profile"
            configure()
            assertSame(request.dynamicRange.dataSpace, recorder.encoderConfig.dataSpace)
            assertEquals("profile", recorder.encoderConfig.profile)
        } finally {
            QuirkRegistry.shared.quirks.clear()
        }
        // Runs kind 17 on an encoder in the given state, with or without a surface input. It
        // records the codec methods called and returns them followed by the final state, and done
        // runs as the completion runnable.
        fun stop(state: Int, surface: Boolean, done: MediaEncoder.() -> Unit = {}): List<Any> {
            val ops = ArrayList<Any>()
            val encoder = MediaEncoder().apply {
                this.state = state
                input = if (surface) SurfaceInput() else null
                mediaCodec = fake(MediaEncoder.Codec::class.java) { _, m, _ -> ops.add(m.name) }
            }
            run(encoder, arrayListOf<Any>(), Runnable { encoder.done() }, 17)
            return ops + encoder.state
        }
        // State 6 with a surface only flushes and ends in 3. State 4 without one stops, resets and
        // ends in 1, and state 8 only resets. When the completion runnable sets state 7, only stop
        // is called and the state ends in 8.
        assertEquals(listOf("flush", 3), stop(6, true))
        assertEquals(listOf("stop", "reset", 1), stop(4, false))
        assertEquals(listOf("reset", 1), stop(8, true))
        assertEquals(listOf("stop", 8), stop(4, false) { state = 7 })
        val posted = ArrayList<Runnable>()
        val input = BufferInput().apply { encoder = MediaEncoder() }
        // Kind 19 posts work to the executor. A rejecting executor must not make run throw, and
        // with the encoder in state 8 nothing is posted, so exactly one task is collected.
        run(input, Executor { posted.add(it) }, EncoderListener {}, 19)
        run(input, Executor { throw RejectedExecutionException() }, EncoderListener {}, 19)
        input.encoder.state = 8
        run(input, Executor { posted.add(it) }, EncoderListener {}, 19)
        assertEquals(1, posted.size)
    }

    @Test
    fun audio() {
        val source = AudioSource()
        val executor = SequentialExecutor(direct)
        val bridge = ResultBridge(0, null, null)
        // Kind 14 installs the callback while the source is in its initial state.
        run(source, executor, bridge, 14)
        assertSame(bridge, source.callback)
        source.state = 3
        // In state 3 the new callback is ignored.
        run(source, executor, ResultBridge(0, null, null), 14)
        assertSame(bridge, source.callback)
        source.state = 1
        // In state 1 the call fails with AssertionError.
        assertThrows(AssertionError::class.java) { run(source, executor, bridge, 14) }
        val stream = AudioStreamHolder.Stream().apply { started.set(true) }
        // Kind 15 registers its recording callback on this AudioRecord, and the test unregisters
        // it afterwards.
        stream.audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 4096)
        val cb = StreamCallback()
        fun setCallback() = run(AudioStreamHolder().also { it.stream = stream }, cb, executor, 15)
        // Kind 15 refuses with IllegalStateException while the stream is started, and again while
        // it is released.
        assertThrows(IllegalStateException::class.java) { setCallback() }
        stream.started.set(false)
        stream.released = true
        assertThrows(IllegalStateException::class.java) { setCallback() }
        stream.released = false
        setCallback()
        val recording = stream.recordingCallback
        setCallback() // registering twice would throw
        // The repeat call replaces the callback and executor but reuses the recording callback
        // registered the first time.
        assertTrue(stream.callback === cb && stream.callbackExecutor === executor && stream.recordingCallback === recording)
        stream.audioRecord.unregisterAudioRecordingCallback(recording)
        val releaser = Executors.newSingleThreadExecutor()
        // Two releases are pending. The executor stays up after the first kind 22 release and is
        // shut down and cleared after the second, and each track ends uninitialized.
        AudioTrackReleaser.releaseExecutor = releaser
        AudioTrackReleaser.pendingReleaseCount = 2
        var told = 0
        repeat(2) {
            assertFalse(releaser.isShutdown)
            val track = AudioTrack(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM)
            run(track, Handler(Looper.getMainLooper()), audiotrack.ReleaseListener { told++ }, 22)
            assertEquals(AudioTrack.STATE_UNINITIALIZED, track.state)
        }
        assertTrue(releaser.isShutdown && AudioTrackReleaser.releaseExecutor == null)
        // Release listeners are called through the main-looper handler, so both notifications
        // arrive only after idling.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, told)
    }

    @Test
    fun pluginsAndTheRest() {
        val sent = ArrayList<Any?>()
        val instances = InstanceManager()
        val registrar = WebViewClientProxy.Registrar().apply { this.instances = instances; binaryMessenger = BinaryMessenger { c, m, _ -> sent.add(c to m) } }
        val proxy = WebViewClientProxy().apply { api = WebViewClientProxy.Api().apply { this.registrar = registrar } }
        val webView = WebView(app)
        // The fake request's equals compares by identity, so the sent argument list can be matched
        // against it.
        val load = fake(WebResourceRequest::class.java) { p, _, a -> p === a?.get(0) }
        // Kind 4 sends nothing while the proxy is unknown to the instance manager. Once the proxy
        // is registered, it sends requestLoading with the proxy, the web view and the request.
        run(proxy, webView, load, 4)
        assertTrue(sent.isEmpty())
        instances.instances.add(proxy)
        run(proxy, webView, load, 4)
        assertEquals(listOf("dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading" to listOf(proxy, webView, load)), sent)
        val pool = ThreadPoolExecutor(1, 1, 0, MILLISECONDS, LinkedBlockingQueue())
        // With no font provider available here, kind 8 reports that message through the completion
        // and shuts the pool down.
        run(FontLoaderTask().apply { context = app }, LoadCompletion { sent.add(it.message) }, pool, 8)
        assertTrue(sent.last() == "EmojiCompat font provider not available on this device." && pool.isShutdown)
        val fragment = f_2()
        val operation = d0_2().also { fragment.c.b = it; it.pending.add(fragment) }
        val view = View(app)
        // Kind 11 has the container end the transition of that view and leaves the pending list
        // empty.
        run(object : FrameLayout(app) { override fun endViewTransition(v: View) { sent.add(v) } }, view, fragment, 11)
        assertTrue(sent.last() === view && operation.pending.isEmpty())
        val tracker = PeriodQueueTracker()
        val update = QueueUpdate().apply { collector = QueueUpdate.Collector().apply { player = PeriodQueueTracker.Player { "timeline" }; queueTracker = tracker } }
        val a = PeriodId()
        val b = PeriodId()
        // With queue [a, b] and reading id b, kind 20 stores the queue, makes a both playing and
        // current, and copies the player's timeline.
        run(update, ListBuilder().apply { items.addAll(listOf(a, b)) }, b, 20)
        assertEquals(listOf(listOf(a, b), a, b, a, "timeline"), with(tracker) { listOf(queue, playingId, readingId, currentId, timeline) })
        run(update, ListBuilder().apply { items.add(b) }, b, 20)
        // After a one-item update and then an empty one with no reading id, the queue is empty,
        // playing holds b and current still holds a.
        run(update, ListBuilder(), null, 20)
        assertEquals(listOf(emptyList<Any>(), b, a), with(tracker) { listOf(queue, playingId, currentId) })
        val refreshes = ArrayList<Boolean>()
        val selection = Selection().apply { renderer = object : Selection.Renderer() { override fun refresh() { refreshes.add(invalidated) } } }
        val host = SessionHost().apply { channelState.value = selection }
        // Two kind 27 runs use sources with id 2 whose other methods return null, then p. The
        // selection keeps the last key, indexes 2 to p, and refreshes once per run, invalidated
        // only the second time.
        for (p in listOf(null, "p")) run(host, "k$p", fake(Source::class.java) { _, m, _ -> if (m.name == "id") 2 else p }, 27)
        assertEquals("kp", selection.key)
        assertEquals(mapOf(2 to "p"), selection.renderer.registry.index.byId)
        assertEquals(listOf(false, true), refreshes)
    }

    @Test
    fun certificatePinning() {
        val keys = KeyPairGenerator.getInstance("RSA").genKeyPair()
        val name = X500Name("CN=a")
        val signer = JcaContentSignerBuilder("SHA256withRSA").build(keys.private)
        val cert = JcaX509CertificateConverter().getCertificate(JcaX509v3CertificateBuilder(name, BigInteger.ONE, Date(0), Date(1L shl 42), name, keys.public).build(signer))
        val pw = CharArray(1)
        val store = KeyStore.getInstance("PKCS12").apply { load(null); setKeyEntry("k", keys.private, pw, arrayOf(cert)) }
        val managers = KeyManagerFactory.getInstance("PKIX").apply { init(store, pw) }.keyManagers
        val server = SSLContext.getInstance("TLS").apply { init(managers, null, null) }.serverSocketFactory.createServerSocket(0)
        // The server thread accepts two connections, one for each localhost URL that points at it.
        thread { repeat(2) { server.accept().use { (it as SSLSocket).startHandshake() } } }
        // silent accepts TCP connections but never speaks TLS; closed is a port whose socket was
        // already closed.
        val silent = ServerSocket(0)
        val closed = ServerSocket(0).run { close(); localPort }
        // The pin is the SHA-256 of the certificate's DER bytes as colon-separated upper-case hex
        // pairs.
        val pin = MessageDigest.getInstance("SHA-256").digest(cert.encoded).joinToString(":") { "%02X".format(it) }
        val results = ArrayList<String>()
        val sink = fake(MethodChannel.Result::class.java) { _, _, a -> results.add("${a[0]}") }
        val checker = PinningChecker().apply { handler = Handler(Looper.getMainLooper()) }
        val local = "https://localhost:"
        for ((url, fingerprint) in listOf("$local${server.localPort}" to pin, "$local${server.localPort}" to "00",
            "https://x.invalid" to pin, "$local${silent.localPort}" to pin, "$local$closed" to pin, "http://localhost" to pin)) {
            val args = hashMapOf("url" to url, "fingerprints" to listOf(fingerprint), "headers" to mapOf("A" to "b"), "timeout" to 1, "type" to "GET")
            run(checker, MethodCall("check", args), sink, 21)
        }
        // No reply is delivered until the main looper runs.
        assertTrue(results.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        // In case order, these are the matching pin, the wrong pin, the unresolvable host, the
        // server that never handshakes, the closed port, and the plain http URL.
        assertEquals(listOf("true", "false", "UNKNOWN_HOST", "TIMEOUT", "IO_ERROR", "ERROR"), results)
        server.close()
    }
}
