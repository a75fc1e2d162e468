/*
 * Checks the many roles of ComponentHolder, where the constructor arguments, often an int kind,
 * choose the role. State lives in the first and second fields, which tests read or replace
 * directly. The roles covered are AES-CMAC with a PRF fallback, camera use case attach state,
 * suggested stream specs, and image wrapping and capture callbacks. They also include extractor
 * loading, secure storage preferences and a set of smaller callbacks and formatters. Fakes such as
 * Img record closing so tests can check who releases images.
 */
package app.core

import B1.CameraTaskDispatcher
import android.content.SharedPreferences
import android.graphics.Rect
import android.hardware.biometrics.BiometricPrompt
import android.util.Size
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk
import androidx.core.graphics.Insets
import app.capture.PkiKeyManager
import camera2.CameraCharacteristicsProvider
import camera2.CaptureNode
import camera2.ListObserver
import camera2.SupportedSurfaceCombination
import camera2.SurfaceCombinationCache
import cameraimpl.CameraConfig
import cameraimpl.CameraInfoInternal
import cameraimpl.CaptureStage
import cameraimpl.SessionConfig
import cameraimpl.StreamSpec
import cameraimpl.UseCaseAttachInfo
import cameraimpl.UseCaseConfig
import cameraimpl.UseCaseSettings
import capture.CaptureProcessor
import capture.CaptureRequest
import capture.InputEdge
import capture.ProcessingError
import capture.ProcessingRequest
import capture.RequestState
import capture.SpanFactory
import common.SerialExecutor
import core.ImageCaptureException
import core.ImageProxy
import core.UseCase
import corequirks.CoreQuirks
import emoji.EmojiMetadata
import emoji.EmojiSpan
import emoji.SpannableBuilder
import eventchannel.EventChannelHolder
import eventsink.EventSink
import extractor.DiscardingTrackOutput
import fips.FipsCompatibility
import history.HistoryEntry
import media.SampleQueue
import messaging.HandlerSlot
import nodes.NodeReference
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.conscrypt.Conscrypt
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import outcomes.CaptureOutcome
import plugin.PluginBinding
import processing.InputPacket
import processing.SurfaceProcessorNode
import prfs.ShortInputPrf
import securestorage.Result
import securestorage.SecureStorage
import streamspecs.CaptureImageInfo
import support.AndroidImageReader
import videoevents.VideoErrorEvent
import videoevents.VideoEvent
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Consumer
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class ComponentHolderTest {
    /**
     * Img is a 4x3 image with no planes and timestamp 9 that records whether it was closed.
     */
    private class Img : ImageProxy {
        var closed = false
        override fun c(): Array<ImageProxy.Plane> = emptyArray()
        override fun getWidth() = 4
        override fun getHeight() = 3
        override fun getImageInfo() = ImageProxy.Info { 9L }
        override fun close() { closed = true }
    }

    /**
     * Reads hex text two characters per byte.
     */
    private fun hex(s: String) = s.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    @Test
    fun aesCmacAndPrf() {
        // RFC 4493, example 2.
        val key = hex("2b7e151628aed2a6abf7158809cf4f3c")
        val msg = hex("6bc1bee22e409f96e93d7e117393172a")
        val tag = hex("070a16b46b4d4144f79bdd9dd04a287c")
        // Both providers must give the same tag. Shorter lengths return a prefix of the full
        // 16-byte tag, and 17 is rejected.
        for (provider in listOf(BouncyCastleProvider(), Conscrypt.newProvider())) {
            val cmac = ComponentHolder(key, provider)
            assertArrayEquals(tag, cmac.compute(16, msg))
            assertArrayEquals(tag.copyOf(8), cmac.compute(8, msg))
            assertThrows(InvalidAlgorithmParameterException::class.java) { cmac.compute(17, msg) }
        }
        // In FIPS-only mode the Bouncy Castle CMAC is refused. The finally block restores the
        // global flag so other tests are not affected.
        FipsCompatibility.fipsOnly = true
        try {
            assertThrows(GeneralSecurityException::class.java) { ComponentHolder(key, BouncyCastleProvider()) }
        } finally {
            FipsCompatibility.fipsOnly = false
        }

        // The PRF answers from its first PRF for a 64-byte input, which reports size 64. A 65-byte
        // input switches to the CMAC held in second.
        val prf = ComponentHolder(object : ShortInputPrf {
            override fun compute(outputLength: Int, input: ByteArray) = byteArrayOf(input.size.toByte())
        })
        prf.second = ComponentHolder(key, BouncyCastleProvider())
        assertArrayEquals(byteArrayOf(64), prf.compute(16, ByteArray(64)))
        assertArrayEquals((prf.second as ComponentHolder).compute(16, ByteArray(65)), prf.compute(16, ByteArray(65)))
    }

    @Test
    fun useCaseAttachState() {
        // Kind 14 keeps a map from use case id to attach info in second, and the tests fill that
        // map directly.
        val state = ComponentHolder("cam0", 14)
        @Suppress("UNCHECKED_CAST") val map = state.second as MutableMap<String, UseCaseAttachInfo>
        val config = UseCaseConfig()
        val b = SessionConfig()
        val bConfig = UseCaseConfig()
        map["a"] = UseCaseAttachInfo(SessionConfig(), config, null, null).apply { attached = true; active = true }
        map["b"] = UseCaseAttachInfo(b, bConfig, null, null).apply { attached = true }
        map["c"] = UseCaseAttachInfo(SessionConfig(), UseCaseConfig(), null, null).apply { active = true }
        val a2 = SessionConfig()
        // Updating replaces the session config of an existing entry and ignores an unknown id, so
        // "z" is not added and the size stays 3.
        state.updateUseCase("a", a2, config, null, emptyList<Any>())
        state.updateUseCase("z", a2, config, null, emptyList<Any>())
        assertEquals(3, map.size)
        assertTrue(state.isUseCaseAttached("a"))
        assertFalse(state.isUseCaseAttached("c"))
        assertFalse(state.isUseCaseAttached("z"))
        // The builders collect entries that are attached and active, only "a", or just attached,
        // "a" then "b", in map order.
        assertEquals(listOf(a2), state.activeAndAttachedBuilder.sessionConfigs)
        assertEquals(listOf(a2, b), state.attachedBuilder.sessionConfigs)
        assertEquals(listOf(a2, b), state.attachedSessionConfigs.toList())
        assertEquals(listOf(config, bConfig), state.attachedUseCaseConfigs.toList())
    }

    @Test
    fun suggestedStreamSpecs() {
        // The sensor is 4000x3000, so 8000x6000 is not a candidate size.
        val info = CameraInfoInternal("0").apply {
            sensorRect = Rect(0, 0, 4000, 3000)
            supportedResolutions[35] = listOf(Size(640, 480), Size(8000, 6000), Size(1920, 1080))
        }
        fun useCase(format: Int) = UseCase().apply { currentConfig.options[UseCaseSettings.OPTION_INPUT_FORMAT] = format }
        val existingSpec = StreamSpec(Size(640, 480), null, null)
        val existing = useCase(35).apply { attachedStreamSpec = existingSpec }
        val fresh = useCase(35)
        val holder = ComponentHolder(object : CameraCharacteristicsProvider {})
        // The cache holds a combination per camera id, and camera 0 reports a maximum frame rate
        // of 30.
        holder.second = SurfaceCombinationCache().apply {
            combinationsByCameraId["0"] = SupportedSurfaceCombination().apply { maxSupportedFrameRate = 30 }
        }
        val any = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED
        fun suggest(cam: CameraInfoInternal, new: List<UseCase>, old: List<UseCase>) =
            holder.getSuggestedStreamSpecs(0, cam, ArrayList(new), ArrayList(old), CameraConfig(), any, false)

        val specs = suggest(info, listOf(fresh), listOf(existing))
        assertEquals(30, specs.maxSupportedFrameRate)
        // Largest size within the sensor; the existing use case gets a new spec.
        assertEquals(Size(1920, 1080), (specs.streamSpecs[fresh] as StreamSpec).resolution)
        val suggested = specs.streamSpecs[existing] as StreamSpec
        assertNotSame(existingSpec, suggested)
        assertEquals(Size(640, 480), suggested.resolution)
        // With no new use cases the existing spec is returned as is, and the maximum frame rate
        // stays at Int.MAX_VALUE.
        with(suggest(info, listOf(), listOf(existing))) {
            assertEquals(Int.MAX_VALUE, maxSupportedFrameRate)
            assertSame(existingSpec, streamSpecs[existing])
        }

        fun fails(new: UseCase, cam: CameraInfoInternal = info) =
            assertThrows(IllegalArgumentException::class.java) { suggest(cam, listOf(new), listOf()) }.message
        // A format with no listed resolutions fails requireNotNull, giving Kotlin's default
        // message.
        assertEquals("Required value was null.", fails(useCase(256)))
        assertEquals("No such camera id in supported combination list: 1", fails(fresh, CameraInfoInternal("1")))
        // Without the cache in second the call fails with IllegalStateException.
        holder.second = null
        assertThrows(IllegalStateException::class.java) { suggest(info, listOf(fresh), listOf()) }
    }

    @Test
    fun imageReaderWrap() {
        val reader = ComponentHolder(null as AndroidImageReader?)
        reader.second = CaptureRequest().apply { tagBundleKey = "key"; stageIds = listOf(5, 6) }
        // A null image wraps to null. The first wrapped image is tagged with 5 under the bundle
        // key, and the next one carries no tags.
        assertNull(reader.wrapImage(null))
        fun tags(image: ImageProxy) = HashMap((image.imageInfo as CaptureImageInfo).info.tagBundle.tags)
        val first = reader.wrapImage(Img())
        assertEquals(mapOf("key" to 5), tags(first))
        // The timestamp comes from the wrapped image's own info.
        assertEquals(9L, first.imageInfo.timestamp)
        assertTrue(tags(reader.wrapImage(Img())).isEmpty())
    }

    @Test
    fun captureAndFrameCallbacks() {
        val current = CaptureRequest()
        val reader = ComponentHolder(null as AndroidImageReader?).apply { second = current }
        val node = CaptureNode().apply { currentRequest = current; imageReader = reader }
        // A failure for a request other than the current one changes nothing. A failure for the
        // current request clears it from both the node and the reader.
        ComponentHolder(11, CaptureRequest(), node).onFailure(RuntimeException())
        assertSame(current, node.currentRequest)
        assertSame(current, reader.second)
        ComponentHolder(11, current, node).onFailure(RuntimeException())
        assertNull(node.currentRequest)
        assertNull(reader.second)

        val errors = mutableListOf<ProcessingError>()
        val processing = ProcessingRequest().apply {
            processor = CaptureProcessor().apply { inputEdge = InputEdge().apply { errorEdge = Consumer { errors += it } } }
        }
        val state = RequestState()
        val request = ComponentHolder(0, arrayListOf(CaptureStage(7)), state)
        val cause = IllegalStateException()
        // Kind 13 reports the failure to the error edge with stage id 7 and code 2 and completes
        // the request. Once the state is aborted, a failure is not reported and nothing completes
        // until a success arrives.
        ComponentHolder(13, request, processing).onFailure(cause)
        assertEquals(7, errors.single().requestId)
        assertEquals(2, errors[0].exception.imageCaptureError)
        assertTrue(processing.completer.isDone)
        state.aborted = true
        val aborted = ProcessingRequest()
        ComponentHolder(13, request, aborted).onFailure(cause)
        assertEquals(1, errors.size)
        assertFalse(aborted.completer.isDone)
        ComponentHolder(13, request, aborted).onSuccess(null)
        assertTrue(aborted.completer.isDone)

        val processor = SurfaceProcessorNode().apply { executor = Executor { it.run() } }
        val frames = ComponentHolder(8, null, NodeReference().apply { this.node = processor })
        // Kind 8 hands frames to the node's executor. A rejected execution or a released node
        // closes the frame instead, so the node still holds only one frame.
        frames.onSuccess(InputPacket(Img()))
        assertEquals(1, processor.frames.size)
        processor.executor = Executor { throw RejectedExecutionException() }
        val refused = Img()
        frames.onSuccess(InputPacket(refused))
        assertTrue(refused.closed)
        processor.released.set(true)
        val late = Img()
        frames.onSuccess(InputPacket(late))
        assertTrue(late.closed)
        assertEquals(1, processor.frames.size)
    }

    @Test
    fun extractorLoading() {
        val loader = ComponentHolder(CameraTaskDispatcher(0))
        // Both calls return null, and the first one sets the flag kept in second.
        assertNull(loader.createExtractor())
        assertTrue((loader.second as AtomicBoolean).get())
        assertNull(loader.createExtractor())
    }

    @Test
    fun secureStorage() {
        val context = RuntimeEnvironment.getApplication()
        // First holds preferences named with the ":ns" suffix, while second holds the unsuffixed
        // configuration preferences.
        val prefs = ComponentHolder(context, "ns")
        (prefs.first as SharedPreferences).edit().putString("k", "v").commit()
        assertEquals("v", context.getSharedPreferences("FlutterSecureStorageConfiguration:ns", 0).getString("k", null))
        assertSame(context.getSharedPreferences("FlutterSecureStorageConfiguration", 0), prefs.second)

        val storage = SecureStorage(context)
        val outcomes = mutableListOf<Any?>()
        val result = object : Result {
            override fun onSuccess(value: Any?) { outcomes += "ok" }
            override fun onError(error: Exception) { outcomes += error }
        }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // Kind 21 moves the crypto object's cipher into the storage and reports success. A result
        // with no crypto object reaches the callback as a NullPointerException.
        ComponentHolder(21, result, storage).onSuccess(BiometricPrompt.AuthenticationResult(BiometricPrompt.CryptoObject(cipher), 2))
        assertSame(cipher, storage.storageCipher)
        assertEquals(listOf("ok"), outcomes)
        ComponentHolder(21, result, storage).onSuccess(BiometricPrompt.AuthenticationResult(null, 2))
        assertTrue(outcomes.drop(1).single() is NullPointerException)
    }

    @Test
    fun smallerRoles() {
        val plugin = ComponentHolder(PluginBinding())
        // The plugin binding installs itself as the holder of its handler slot's handler.
        assertSame(plugin, (plugin.second as HandlerSlot).handler.holder)

        val sent = mutableListOf<Any?>()
        val events = ComponentHolder(19)
        @Suppress("UNCHECKED_CAST") val pending = events.second as ArrayList<Any>
        val event = VideoEvent()
        pending += event
        pending += VideoErrorEvent("bad")
        // Without a channel, flushing keeps both pending events. Once a sink is set they go out in
        // order, with the error event sent as "VideoError" plus its message, and the list is
        // cleared.
        events.flushPendingEvents()
        assertEquals(2, pending.size)
        events.first = EventChannelHolder().apply {
            sink = object : EventSink {
                override fun success(e: Any?) { sent += e }
                override fun error(code: String, message: String?, details: Any?) { sent += "$code:$message" }
            }
        }
        events.flushPendingEvents()
        assertEquals(listOf(event, "VideoError:bad"), sent)
        assertTrue(pending.isEmpty())

        // Sent in order: the result completes the future first.
        val queued = ArrayList<Runnable>()
        val future = o0.i_2 { "got $it" }
        val deliver = ComponentHolder(3, PkiKeyManager(0, future), SerialExecutor(Executor { queued += it }))
        deliver.deliverResult(CaptureOutcome(0, "r"))
        // A zero code delivers the value through the function. A nonzero code fails the future
        // with an ImageCaptureException carrying that code, but only the first delivery counts.
        deliver.deliverResult(CaptureOutcome(5, null))
        queued.forEach { it.run() }
        assertEquals("got r", future.get())
        val failed = o0.i_2 { it }
        ComponentHolder(3, PkiKeyManager(0, failed), SerialExecutor(Executor { it.run() })).deliverResult(CaptureOutcome(5, null))
        val failure = assertThrows(ExecutionException::class.java) { failed.get() }.cause as ImageCaptureException
        assertEquals(5, failure.imageCaptureError)

        val seen = mutableListOf<List<*>>()
        val old = HistoryEntry()
        val newer = HistoryEntry()
        // The new entry goes in at index 0, and the observer sees the updated list once.
        ComponentHolder(4, arrayListOf(old), ListObserver { seen += ArrayList(it) }).addFirstEntry(newer)
        assertEquals(listOf(listOf(newer, old)), seen)

        val queue = SampleQueue()
        // Ids 1 and 2 map by position to the two queues, and an unlisted id gets a discarding
        // output.
        val tracks = ComponentHolder(5, intArrayOf(1, 2), arrayOf(SampleQueue(), queue))
        assertSame(queue, tracks.getTrackOutput(2))
        assertTrue(tracks.getTrackOutput(3) is DiscardingTrackOutput)

        val emoji = ComponentHolder(7, null, SpanFactory())
        // Metadata with flags 4 is accepted but adds no span, so no builder is created. Plain
        // metadata then yields an EmojiSpan over index 1 to 2.
        assertTrue(emoji.handleEmoji("ab", 0, 1, EmojiMetadata().apply { flags = 4 }))
        assertNull(emoji.result)
        val metadata = EmojiMetadata()
        assertTrue(emoji.handleEmoji("ab", 1, 2, metadata))
        val built = emoji.result as SpannableBuilder
        val span = built.getSpans(0, 2, EmojiSpan::class.java).single()
        assertSame(metadata, span.metadata)
        assertEquals(1, built.getSpanStart(span))

        assertEquals(
            "Bounds{lower=Insets{left=1, top=2, right=3, bottom=4} upper=Insets{left=0, top=0, right=0, bottom=0}}",
            ComponentHolder(15, Insets.of(1, 2, 3, 4), Insets.NONE).toString()
        )

        val tint = PreviewGreenTintQuirk()
        CoreQuirks.QUIRKS[PreviewGreenTintQuirk::class.java] = tint
        try {
            // Kind 25 reads CoreQuirks, leaving first null and putting the registered tint quirk
            // in second. The finally block clears the shared map for later tests.
            val quirks = ComponentHolder(25)
            assertNull(quirks.first)
            assertSame(tint, quirks.second)
        } finally {
            CoreQuirks.QUIRKS.clear()
        }
    }
}
