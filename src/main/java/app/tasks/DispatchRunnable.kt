/*
 * Packs many unrelated deferred jobs into one Runnable type. Each instance carries up to three
 * untyped payloads and an integer kind, and run() switches on that kind, casts the payloads to the
 * types that branch expects, and does the job. The jobs cover camera capture results, WebView
 * callbacks over Flutter message channels, renderer setup, font loading, video encoder session
 * setup and teardown, audio callbacks, playback queue updates, certificate pinning, audio track
 * release, screen flash, focus metering, zoom and session events. Instances share no state of
 * their own. A caller must pair the right payload types and order with the kind, or the casts
 * throw ClassCastException.
 */
package app.tasks

import adapters.WebViewClientProxy

import analytics.QueueUpdate

import audiosource.AudioSource
import audiosource.AudioStreamHolder
import audiosource.DeferredTask
import audiosource.RecordingCallback

import audiotrack.ReleaseListener

import base.Checks
import base.ValueSupplier

import bridge.InstanceManager
import bridge.ResultCallback

import camera.CanceledOperationException
import camera.CaptureFailure
import camera.DynamicRangeSpec
import camera.MeteringAction
import camera.OutputSurfaceRequest

import cameraimpl.CameraEntry
import cameraimpl.CaptureRequest
import cameraimpl.ConfigBuilder
import cameraimpl.ConfigBuilderBase
import cameraimpl.InputTimebase
import cameraimpl.StateObserver

import common.Logger
import camerautil.SequentialExecutor

import common.Errors
import common.FutureAdapter
import common.OutputDispatcher

import compat.AudioRecordCompat

import effects.EffectProcessor
import effects.ResultBridge

import emoji.FontLoaderTask
import emoji.FontMetadataLoader
import emoji.LoadCallback
import emoji.MetadataLoader

import encoder.BufferInput
import encoder.DataSpace
import encoder.EncodeError
import encoder.EncoderListener
import encoder.ListenerTask
import encoder.MediaEncoder
import encoder.ObservableState
import encoder.SurfaceInput
import encoder.VideoEncoderSettings
import encoder.VideoEncoderSettingsBuilder

import encoderconfig.DefaultConfigSupplier
import encoderconfig.ProfileResolver

import fonts.FontProviders

import futures.Completer
import futures.ResultFuture

import futureutil.FutureUtils
import futureutil.ImmediateFuture

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import platform.AfResultListener
import platform.CameraControlImpl
import platform.FocusMeteringController
import platform.MeteringTimeoutTask
import platform.PeriodQueueTracker
import platform.ScreenFlashTask
import platform.States
import platform.ZoomImpl
import platform.ZoomStateImpl

import lists.FrozenList
import lists.ListBuilder

import listeners.SessionCallback

import loading.LoadCompletion

import pending.PendingResult

import pinning.ErrorTask
import pinning.PinningChecker

import playback.AudioTrackReleaser

import quirks.QuirkRegistry

import recorder.IndexedTask
import recorder.MediaSettings
import recorder.SessionFutureTask
import recorder.SessionStates
import recorder.SurfaceRequestHandler
import recorder.SurfaceUpdateCallback
import recorder.VideoRecorder

import replies.ReplyHandler

import results.ResultTask

import session.Selection
import session.SessionHost
import session.Source

import sessioncompat.StateCallbackAdapter

import state.FlashListener
import state.ZoomSnapshot

import streams.StreamCallback

import suppliers.ProfileConfigSupplier

import support.ConfigureTask
import support.PeriodId
import support.ZoomController

import threads.Threads

import timeline.TimelinePeriod

import video.EncoderSession
import video.OutputSurface
import video.SurfaceProcessor

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.media.AudioTrack
import android.os.Build
import android.os.Handler
import android.util.Log
import android.util.Rational
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.fragment.app.d0_2
import androidx.fragment.app.f_2
import androidx.lifecycle.C_2

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

// Runs one of many deferred tasks; what the three payloads hold depends on kind.
class DispatchRunnable(
    @JvmField val firstPayload: Any?,
    @JvmField val secondPayload: Any?,
    @JvmField val thirdPayload: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Builds a kind 5 task, which initializes the surface processor's renderer with this dynamic
     * range and completes the completer with null or with the RuntimeException it threw.
     */
    constructor(processor: SurfaceProcessor?, dynamicRange: DynamicRangeSpec?, completer: Completer?) :
        this(processor, dynamicRange, completer, 5)

    /**
     * Builds a kind 9 task, the effect-processor counterpart of kind 5, with the same completion
     * rules.
     */
    constructor(processor: EffectProcessor?, dynamicRange: DynamicRangeSpec?, completer: Completer?) :
        this(processor, dynamicRange, completer, 9)

    /**
     * Builds a kind 16 task whose payloads are, in order, the listener, the message and the cause.
     */
    constructor(listener: EncoderListener?, errorCode: Int, message: String?, cause: Throwable?) :
        this(listener, message, cause, 16)

    /**
     * Any kind not matched below, including negative values and values above 26, runs the final
     * else branch, so an unexpected kind ends in casts meant for that branch.
     */
    override fun run() {
        when (kind) {
            // Logs the listener and the monitor, then removes the finished future held in
            // thirdPayload from the monitor's requests collection.
            0 -> {
                val r = firstPayload as RequestMonitor
                Log.d("RequestMonitor", "RequestListener ${secondPayload as RequestListener} done $r")
                r.requests.remove(thirdPayload as ResultFuture)
            }

            // A non-null failure takes precedence. The result list in thirdPayload is delivered
            // only when firstPayload is null, and exactly one of the two callback methods runs.
            1 -> {
                val result = firstPayload as CaptureFailure?
                val job = secondPayload as CaptureRequest
                if (result != null) {
                    job.callback.onFailure(result)
                } else {
                    job.callback.onSuccess(thirdPayload as List<*>)
                }
            }

            // Looks up the first config whose cameraId matches. With no match, cameraConfig is
            // null, the safe calls skip the remaining steps, and the observer is never passed on.
            2 -> {
                val configs = firstPayload as ArrayList<*>
                val observer = secondPayload as C_2
                val cameraId = thirdPayload as String
                // An IllegalArgumentException thrown while matching ids or reading state data is
                // swallowed, so the task ends silently in that case.
                try {
                    val cameraConfig = configs.firstOrNull { (it as CameraEntry).cameraId() == cameraId } as CameraEntry?
                    val info = cameraConfig?.stateData()
                    info?.j(observer)
                } catch (ignored: IllegalArgumentException) {
                }
            }

            // Forwards a client certificate request to the Dart side over a BasicMessageChannel,
            // but only while the proxy is still registered in the instance manager. The reply goes
            // to a ReplyHandler that wraps a fresh ResultCallback.
            3 -> {
                val callback = ResultCallback(8)
                val wrapper = firstPayload as WebViewClientProxy
                val instanceManager = wrapper.api
                val webView = secondPayload as WebView
                val request = thirdPayload as ClientCertRequest
                val configured = instanceManager.registrar
                // If the proxy is not registered, an error object is created and no message is
                // sent.
                if (!(configured.instances as InstanceManager).containsInstance(wrapper)) {
                    Errors.create("missing-instance-error", "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.", "")
                } else {
                    val codec = configured.codec()
                    // A new channel is built on each call from the registrar's messenger and
                    // codec. Its name must match the Dart-side handler exactly.
                    val channel = BasicMessageChannel(configured.binaryMessenger as BinaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", codec, null)
                    // Arguments travel as a positional list, so the order proxy, WebView, request
                    // must match what the receiver decodes.
                    channel.send(listOf(wrapper, webView, request), ReplyHandler(28, callback))
                }
            }

            // Same pattern as kind 3, but for the requestLoading callback with a
            // WebResourceRequest and a ReplyHandler of kind 29.
            4 -> {
                val callback = ResultCallback(8)
                val wrapper = firstPayload as WebViewClientProxy
                val instanceManager = wrapper.api
                val webView = secondPayload as WebView
                val request = thirdPayload as WebResourceRequest
                val configured = instanceManager.registrar
                if (!(configured.instances as InstanceManager).containsInstance(wrapper)) {
                    Errors.create("missing-instance-error", "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.", "")
                } else {
                    val codec = configured.codec()
                    val channel = BasicMessageChannel(configured.binaryMessenger as BinaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", codec, null)
                    channel.send(listOf(wrapper, webView, request), ReplyHandler(29, callback))
                }
            }

            // A RuntimeException from renderer initialization is routed into the completer instead
            // of escaping run(). Other Throwables, such as Errors, still propagate and leave the
            // completer unset.
            5 -> {
                val vendor = firstPayload as SurfaceProcessor
                val config = secondPayload as DynamicRangeSpec
                val state = thirdPayload as Completer
                try {
                    vendor.renderer.initialize(config)
                    state.set(null)
                } catch (error: RuntimeException) {
                    state.setException(error)
                }
            }

            // Picks a callback from the processor's isReleased flag at the moment the task runs,
            // not when it was queued: secondPayload if released, thirdPayload otherwise.
            6 -> {
                val manager = firstPayload as SurfaceProcessor
                if (manager.isReleased) (secondPayload as Runnable).run()
                else (thirdPayload as Runnable).run()
            }

            // Delegates to the dispatcher, passing the output surface and a single map entry.
            7 -> {
                (firstPayload as OutputDispatcher).dispatch(secondPayload as OutputSurface, thirdPayload as Map.Entry<*, *>)
            }

            // Loads emoji font metadata through the device's font provider, running the loader on
            // the supplied thread pool and reporting to the completion handler.
            8 -> {
                val emoji = firstPayload as FontLoaderTask
                val handler = secondPayload as LoadCompletion
                val executor = thirdPayload as ThreadPoolExecutor
                try {
                    // A missing provider becomes an exception, so it reaches the same failure path
                    // as errors raised while loading.
                    val provider = FontProviders.find(emoji.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = provider.metadataLoader as FontMetadataLoader
                    // The executor is written while holding metadataLoader.lock, so the write is
                    // ordered against any other block synchronized on that lock.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    (provider.metadataLoader as MetadataLoader).load(LoadCallback(handler, executor))
                } catch (error: Throwable) {
                    // On any Throwable the handler is failed first, then the pool is shut down.
                    // Shutdown only refuses new work; tasks already queued still run.
                    handler.fail(error)
                    executor.shutdown()
                }
            }

            // Effect-processor counterpart of kind 5. Only RuntimeException is captured into the
            // completer.
            9 -> {
                val manager = firstPayload as EffectProcessor
                val config = secondPayload as DynamicRangeSpec
                val state = thirdPayload as Completer
                try {
                    manager.renderer.initialize(config)
                    state.set(null)
                } catch (error: RuntimeException) {
                    state.setException(error)
                }
            }

            // Effect-processor counterpart of kind 6. The released flag is read when the task
            // runs.
            10 -> {
                if ((firstPayload as EffectProcessor).isReleased) (secondPayload as Runnable).run()
                else (thirdPayload as Runnable).run()
            }

            // If the view was removed during a transition, endViewTransition is what lets the
            // container finally drop it. The follow-up call on the animation info happens only
            // after that.
            11 -> {
                val container = firstPayload as ViewGroup
                val view = secondPayload as View
                val animationInfo = thirdPayload as f_2
                // Ending the transition comes before the call on the nested d0_2 value, so that
                // call runs with the view transition already closed.
                container.endViewTransition(view)
                val operation = animationInfo.c.b as d0_2
                operation.c(animationInfo)
            }

            // Decides whether a new video encoder session is needed for the incoming surface
            // request. If so, it builds encoder settings and installs a freshly configured session
            // on the recorder; otherwise it only logs.
            12 -> {
                val output = firstPayload as SurfaceRequestHandler
                val request = secondPayload as OutputSurfaceRequest
                val provider = thirdPayload as InputTimebase
                // In states 1 and 3 the request is ignored when the current session already holds it
                // and no persistent recording is running.
                val needsConfigure = if (request.isServiced()) {
                    // An already serviced request never causes reconfiguration, whatever the
                    // session state.
                    false
                } else {
                    val currentSession = output.recorder.encoderSession
                    // Any state ordinal other than 0 to 4 throws here. A new session state
                    // therefore makes every unserviced request fail until this when handles it.
                    when (States.ordinal(currentSession.state)) {
                        0, 2, 4 -> true
                        // Example: in state 1, when the current session holds this exact request
                        // object and no persistent recording runs, the result is false and the
                        // request is ignored. A different request object, or a persistent
                        // recording, gives true. The comparison is by reference.
                        1, 3 -> currentSession.surfaceRequest as OutputSurfaceRequest? !== request || output.recorder.hasPersistentRecording()
                        else -> throw IllegalStateException("State " + SessionStates.name(currentSession.state) + " is not handled")
                    }
                }
                if (needsConfigure) {
                    // The new session shares the recorder's encoder factory and both executors. It
                    // is installed on the recorder after configuration starts, whether or not that
                    // configuration later succeeds.
                    val wrapper = EncoderSession(
                        output.recorder.encoderFactory,
                        output.recorder.sequentialExecutor,
                        output.recorder.executor,
                    )
                    val rawCodec = VideoRecorder.requireSettings(output.recorder.mediaSpec) as MediaSettings
                    val dynamicRange = request.dynamicRange
                    // Resolves the MIME type and the optional encoder profile from the requested
                    // dynamic range, the media settings and the recorder's video capabilities.
                    val config = ProfileResolver.resolve(dynamicRange, rawCodec, output.recorder.videoCapabilities)
                    val frameRateRange = request.frameRateRange
                    val profile = config.profile
                    // With a resolved profile, settings come from the profile-based supplier.
                    // Without one, a default supplier is built from the same inputs minus the
                    // profile.
                    val future: ValueSupplier = if (profile != null) {
                        val builder = ProfileConfigSupplier(0)
                        builder.mimeType = config.mimeType
                        builder.inputTimebase = provider
                        builder.videoSettings = rawCodec.videoSettings
                        builder.resolution = request.resolution
                        builder.profile = profile
                        builder.dynamicRange = dynamicRange
                        builder.frameRateRange = frameRateRange
                        builder
                    } else {
                        DefaultConfigSupplier(
                            config.mimeType,
                            provider,
                            rawCodec.videoSettings,
                            request.resolution,
                            dynamicRange,
                            frameRateRange,
                        )
                    }
                    // Either supplier must yield a VideoEncoderSettings, or this cast throws
                    // before the recorder is touched.
                    val encoder = future.get() as VideoEncoderSettings
                    val dataSpaceFixEnabled = output.recorder.dataSpaceFixEnabled
                    var chosenConfig = encoder
                    // When the encoder left the data space unspecified, the data-space fix is
                    // enabled and MediaCodecDefaultDataSpaceQuirk is registered, the settings are
                    // rebuilt with SDR. In every other case they are used unchanged.
                    if (chosenConfig.dataSpace === DataSpace.UNSPECIFIED) {
                        val backwardCompatQuirk = QuirkRegistry.shared.find(MediaCodecDefaultDataSpaceQuirk::class.java) as MediaCodecDefaultDataSpaceQuirk?
                        if (dataSpaceFixEnabled && backwardCompatQuirk != null) {
                            val automaticSpec = DataSpace.SDR
                            // Copying every field keeps the rebuilt settings identical to the
                            // chosen ones except dataSpace, which the final assignment sets to
                            // SDR.
                            val automaticBuilder = VideoEncoderSettingsBuilder().also { builder ->
                                builder.mimeType = chosenConfig.mimeType
                                builder.profile = chosenConfig.profile
                                builder.inputTimebase = chosenConfig.inputTimebase
                                builder.resolution = chosenConfig.resolution
                                builder.colorFormat = chosenConfig.colorFormat
                                builder.dataSpace = chosenConfig.dataSpace
                                builder.frameRate = chosenConfig.frameRate
                                builder.captureFrameRate = chosenConfig.captureFrameRate
                                builder.keyFrameInterval = chosenConfig.keyFrameInterval
                                builder.bitrate = chosenConfig.bitrate
                                builder.dataSpace = automaticSpec
                            }
                            chosenConfig = automaticBuilder.build()
                        }
                    }
                    // The recorder stores the final settings, including any SDR adjustment, before
                    // the session's configure step begins.
                    output.recorder.encoderConfig = chosenConfig
                    val configured: PendingResult
                    // A freshly built session is expected in state ordinal 0. Any other state
                    // yields an ImmediateFuture holding an IllegalStateException instead of
                    // throwing from run().
                    if (States.ordinal(wrapper.state) != 0) {
                        configured = ImmediateFuture(1, IllegalStateException("configure() shouldn't be called in " + SessionStates.name(wrapper.state)))
                    } else {
                        // The state and the request are set on the wrapper before the ready,
                        // released and configure futures are created from it.
                        wrapper.state = 2
                        wrapper.surfaceRequest = request
                        Logger.debug("VideoEncoderSession", "Create VideoEncoderSession: $wrapper")
                        wrapper.readyFuture = FutureAdapter.getFuture(SessionFutureTask(wrapper, 0))
                        wrapper.releasedFuture = FutureAdapter.getFuture(SessionFutureTask(wrapper, 1))
                        val configureFuture = FutureAdapter.getFuture(ConfigureTask(wrapper, request, chosenConfig, 5))
                        // Configure completion is handled on the session's sequential executor,
                        // which keeps it ordered with other work queued there.
                        FutureUtils.addCallback(configureFuture, SessionCallback(28, wrapper), wrapper.sessionExecutor as SequentialExecutor)
                        // The returned view does not propagate cancellation, so cancelling it
                        // leaves the underlying configure work running.
                        configured = FutureUtils.nonCancellationPropagating(configureFuture)
                    }
                    val recorder = output.recorder
                    recorder.encoderSession = wrapper
                    // Completion, success or failure, is bridged back to the request handler on
                    // the recorder's sequential executor.
                    FutureUtils.addCallback(configured, ResultBridge(12, output, wrapper), recorder.sequentialExecutor)
                } else {
                    // Reached when no reconfiguration is needed. The current session stays in
                    // place and the request is only logged.
                    val currentSession = output.recorder.encoderSession
                    Logger.warn("Recorder", "Ignore the SurfaceRequest ${request} isServiced: ${request.isServiced()} VideoEncoderSession: ${currentSession} has been configured with a persistent in-progress recording.")
                }
            }

            // Must run on the main thread. checkState fails before the completed flag is set or
            // any callback is removed.
            13 -> {
                Checks.checkState("Surface update cancellation should only occur on main thread.", Threads.isMainThread())
                val completedFlag = firstPayload as AtomicBoolean
                completedFlag.set(true)
                val callback = thirdPayload as SurfaceUpdateCallback
                val registry: ConfigBuilderBase = secondPayload as ConfigBuilder
                registry.captureBuilder.cameraCallbacks.remove(callback)
                registry.sessionCallbacks.remove(callback)
            }

            // Only state ordinal 0 accepts the executor and callback. Ordinals 1 and 2 fail with
            // AssertionError, and any other ordinal leaves the source untouched.
            14 -> {
                val source = firstPayload as AudioSource
                // The callback may only be set before the source has started.
                when (States.ordinal(source.state)) {
                    0 -> {
                        source.callbackExecutor = secondPayload as SequentialExecutor
                        source.callback = thirdPayload as ResultBridge
                    }
                    1, 2 -> throw AssertionError("The audio recording callback must be registered before the audio source is started.")
                }
            }

            // Installs the stream callback and its executor. On Android Q and later it also
            // registers a recording callback with the AudioRecord, bound to the new executor.
            15 -> {
                val config = (firstPayload as AudioStreamHolder).stream
                val streamCallback = secondPayload as StreamCallback
                val executor = thirdPayload as SequentialExecutor
                // Fails if the stream has already started, and checkNotReleased stops a released
                // stream. Callbacks can therefore be swapped only while the stream is idle and
                // open.
                Checks.checkState("AudioStream can not be started when setCallback.", !config.started.get())
                config.checkNotReleased()
                config.callback = streamCallback
                config.callbackExecutor = executor
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Any recording callback already registered is unregistered first, so it is
                    // not left bound to the old executor. The same instance is then reused; a new
                    // one is created only the first time.
                    config.recordingCallback?.let { callback ->
                        AudioRecordCompat.unregisterCallback(config.audioRecord, callback)
                    }
                    if (config.recordingCallback == null) {
                        config.recordingCallback = RecordingCallback(config)
                    }
                    AudioRecordCompat.registerCallback(config.audioRecord, executor, config.recordingCallback)
                }
            }

            // Wraps the message and cause into an EncodeError and reports it to the listener on
            // whatever thread runs this task.
            16 -> {
                val info = secondPayload as String
                val failure = thirdPayload as Throwable
                val enriched = EncodeError(info, failure)
                (firstPayload as EncoderListener).onError(enriched)
            }

            // Stops or flushes the media codec, runs the follow-up task, then moves the encoder on
            // according to the state it is in after that follow-up.
            17 -> {
                val stream = firstPayload as MediaEncoder
                val input = secondPayload as ArrayList<*>
                val afterStop = thirdPayload as Runnable
                // In state 8 the codec calls are skipped, but the follow-up runnable and the state
                // handling below still run.
                if (stream.state != 8) {
                    if (!input.isEmpty()) {
                        Logger.debug(stream.tag, "encoded data and input buffers are returned")
                    }
                    // With surface input, no end of stream signalled and the quirk absent, the
                    // codec is flushed or stopped according to stopOnFlush, and
                    // flushedAfterEndOfStream is set so the reset below is skipped. Otherwise the
                    // codec is always stopped.
                    if (stream.input is SurfaceInput && !stream.endOfStreamSignalled && QuirkRegistry.shared.find(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java) == null) {
                        if (stream.stopOnFlush) {
                            Logger.debug(stream.tag, "mMediaCodec.stop()")
                            stream.mediaCodec.stop()
                        } else {
                            Logger.debug(stream.tag, "mMediaCodec.flush()")
                            stream.mediaCodec.flush()
                        }
                        stream.flushedAfterEndOfStream = true
                    } else {
                        Logger.debug(stream.tag, "mMediaCodec.stop()")
                        stream.mediaCodec.stop()
                    }
                }
                afterStop.run()
                // The state is read after afterStop runs, so that runnable can decide which path
                // follows.
                val finalState = stream.state
                if (finalState != 7) {
                    // Example: finalState 6 with flushedAfterEndOfStream false resets, sets state
                    // 1, starts, then pauses. finalState 2 only resets and sets state 1.
                    // finalState 7 releases the encoder instead.
                    if (!stream.flushedAfterEndOfStream) stream.reset()
                    stream.setState(1)
                    if (finalState == 5 || finalState == 6) {
                        stream.start()
                        if (finalState == 6) stream.pause()
                    }
                } else {
                    stream.releaseInternal()
                }
            }

            // Registers the observer with its executor, then posts the current state to it at
            // once, so a new observer does not wait for the next change. Registering the same
            // observer again replaces its executor, because observers is keyed by observer.
            18 -> {
                val manager = firstPayload as ObservableState
                val lifecycle = secondPayload as StateObserver
                val executor = thirdPayload as Executor
                manager.observers[lifecycle] = executor
                val viewModel = manager.currentState
                executor.execute(DeferredTask(9, lifecycle, viewModel))
            }

            // Posts a ListenerTask to the listener's executor unless the encoder is in state 8. If
            // the executor rejects the task, the rejection is logged and the notification is
            // dropped.
            19 -> {
                val result = firstPayload as BufferInput
                val executor = secondPayload as Executor
                val listener = thirdPayload as EncoderListener
                val manager = result.encoder
                if (manager.state != 8) {
                    try {
                        executor.execute(ListenerTask(listener, 1))
                    } catch (e: RejectedExecutionException) {
                        Logger.error(manager.tag, "Unable to post to the supplied executor.", e)
                    }
                }
            }

            // Rebuilds the period queue from the builder and stores an immutable copy in the
            // tracker.
            20 -> {
                val receiver = firstPayload as QueueUpdate
                val request = (secondPayload as ListBuilder).build()
                val collector = receiver.collector
                val viewModel = collector.player
                val variantViewModel = collector.queueTracker
                variantViewModel.queue = FrozenList.copyOf(request)
                // With an empty list, playingId and readingId keep their previous values.
                // Otherwise the first element becomes the playing period and thirdPayload becomes
                // the reading period.
                if (!request.isEmpty()) {
                    variantViewModel.playingId = request[0] as PeriodId
                    val handler = thirdPayload as PeriodId
                    variantViewModel.readingId = handler
                }
                // currentId is computed only when absent, from the player, the new queue, the
                // playing id and the stored period. An existing value is kept even if the queue
                // changed.
                if (variantViewModel.currentId as PeriodId? == null) {
                    variantViewModel.currentId = PeriodQueueTracker.findCurrent(
                        viewModel,
                        variantViewModel.queue as FrozenList?,
                        variantViewModel.playingId as PeriodId?,
                        variantViewModel.period as TimelinePeriod?,
                    )
                }
                // Last, the tracker is refreshed against the player's current timeline.
                variantViewModel.update(viewModel.currentTimeline())
            }

            // Runs a certificate pinning check for a Flutter method call. Every outcome reaches
            // the MethodChannel.Result only through tasks posted to the checker's handler.
            21 -> {
                val successCallback = thirdPayload as MethodChannel.Result
                // Every post below uses a safe call on this handler, so a null handler means no
                // reply is posted at all.
                val mainExecutor: Handler? = (firstPayload as PinningChecker).handler
                // The argument casts sit outside the try, so a missing or mistyped argument throws
                // from run() instead of being reported through the result.
                val args = (secondPayload as MethodCall).arguments as HashMap<String, Any>
                val url = args["url"] as String
                val fingerprints = args["fingerprints"] as List<String>
                val headers = args["headers"] as Map<String, String>
                val timeout = args["timeout"] as Int
                val method = args["type"] as String
                try {
                    val isValid = PinningChecker.check(url, fingerprints, headers, timeout, method)
                    // A valid pin and a failed pin map to two different ResultTask kinds, 7 and 8.
                    if (isValid) {
                        mainExecutor?.post(ResultTask(successCallback, 7))
                    } else {
                        mainExecutor?.post(ResultTask(successCallback, 8))
                    }
                } catch (hostFailure: UnknownHostException) {
                    // Catch order matters: UnknownHostException and SocketTimeoutException are
                    // IOException subclasses, so they must come before the IOException clause to
                    // get their own tasks.
                    mainExecutor?.post(DeferredTask(24, successCallback, hostFailure))
                } catch (timeoutFailure: SocketTimeoutException) {
                    mainExecutor?.post(DeferredTask(25, successCallback, timeoutFailure))
                } catch (ioFailure: IOException) {
                    mainExecutor?.post(DeferredTask(26, successCallback, ioFailure))
                } catch (other: Exception) {
                    // Any other Exception goes to ErrorTask. Errors are not caught and escape
                    // run().
                    mainExecutor?.post(ErrorTask(successCallback, other, 1))
                }
            }

            // Flushes and releases the audio track. The finally block still notifies the listener
            // and updates the shared release count if flush or release throws.
            22 -> {
                val track = firstPayload as AudioTrack
                val callbackHandler = secondPayload as Handler
                val completion = thirdPayload as ReleaseListener
                try {
                    track.flush()
                    track.release()
                } finally {
                    // The listener is posted only while the handler's looper thread is alive, so
                    // nothing is queued on a finished thread.
                    if (callbackHandler.looper.thread.isAlive) {
                        callbackHandler.post(IndexedTask(23, completion))
                    }
                    // The shared release executor is shut down once the last pending release finishes.
                    synchronized(AudioTrackReleaser.releaseLock) {
                        // Example: with two releases pending, the first to finish drops the count
                        // to 1 and keeps the executor. The second drops it to 0, shuts the
                        // executor down and clears the shared reference.
                        --AudioTrackReleaser.pendingReleaseCount
                        if (AudioTrackReleaser.pendingReleaseCount == 0) {
                            val executor = AudioTrackReleaser.releaseExecutor
                            executor.shutdown()
                            AudioTrackReleaser.releaseExecutor = null
                        }
                    }
                }
            }

            // Applies the screen flash UI with a deadline three seconds from now, then completes
            // the completer with null once applyFlash returns.
            23 -> {
                val flashTask = firstPayload as ScreenFlashTask
                Logger.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi")
                val startMillis = System.currentTimeMillis()
                val holder = secondPayload as AtomicReference<*>
                // Example: a startMillis of 10000 gives an endMillis of 13000.
                val durationMillis = TimeUnit.SECONDS.toMillis(3L)
                val endMillis = startMillis + durationMillis
                // The listener is read from the holder when the task runs, and a null value is
                // passed through as it is.
                val targetValue = holder.get() as FlashListener?
                flashTask.screenFlash.applyFlash(endMillis, targetValue)
                val completion = thirdPayload as Completer
                completion.set(null)
            }

            // Starts focus and metering. It turns the AF, AE and AWB points into metering
            // rectangles within the camera's per-type region limits, cancels any earlier run, and
            // installs a new result listener and timeouts.
            24 -> {
                val flashService = firstPayload as FocusMeteringController
                val task = secondPayload as Completer
                val points = thirdPayload as MeteringAction
                // An inactive camera fails the new request at once with CanceledOperationException
                // and leaves the earlier metering state alone.
                if (!flashService.isActive) {
                    task.setException(CanceledOperationException("Camera is not active."))
                } else {
                    val bounds = (flashService.cameraControl.zoomController.zoomImpl as ZoomImpl).cropRegion()
                    // Without a preview aspect ratio, the crop region's width-to-height ratio is
                    // used. For example, a 4000x3000 crop gives 4000/3000.
                    val ratio = flashService.previewAspectRatio
                        ?: (flashService.cameraControl.zoomController.zoomImpl as ZoomImpl).cropRegion().let { Rational(it.width(), it.height()) }
                    // A maximum-regions characteristic the camera does not report is treated as 0.
                    val maxAf = flashService.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) ?: 0
                    val afRegions = flashService.toMeteringRectangles(points.afPoints, maxAf, ratio, bounds, 1)
                    val aeRegions = flashService.toMeteringRectangles(points.aePoints, flashService.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) ?: 0, ratio, bounds, 2)
                    val awbRegions = flashService.toMeteringRectangles(points.awbPoints, flashService.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) ?: 0, ratio, bounds, 4)
                    // If all three lists are empty, the request fails with
                    // IllegalArgumentException and the earlier metering state is left untouched.
                    if (!afRegions.isEmpty() || !aeRegions.isEmpty() || !awbRegions.isEmpty()) {
                        // Earlier focus and exposure waits are failed with
                        // CanceledOperationException and their listeners removed, so the previous
                        // callers learn they were superseded.
                        flashService.cameraControl.removeResultListener(flashService.sessionListener)
                        val cancelledTask = flashService.focusCompleter
                        if (cancelledTask != null) {
                            cancelledTask.setException(CanceledOperationException("Cancelled by another startFocusAndMetering()"))
                            flashService.focusCompleter = null
                        }
                        flashService.cameraControl.removeResultListener(flashService.exposureListener)
                        val fallbackTask = flashService.exposureCompleter
                        if (fallbackTask != null) {
                            fallbackTask.setException(CanceledOperationException("Cancelled by another startFocusAndMetering()"))
                            flashService.exposureCompleter = null
                        }
                        val timeoutTask = flashService.autoCancelFuture
                        if (timeoutTask != null) {
                            timeoutTask.cancel(true)
                            flashService.autoCancelFuture = null
                        }
                        // The new completer is stored only after the older ones were failed, so
                        // this cleanup cannot cancel it.
                        flashService.focusCompleter = task
                        val afArray = afRegions.toTypedArray()
                        val aeArray = aeRegions.toTypedArray()
                        val awbArray = awbRegions.toTypedArray()
                        val callback = flashService.sessionListener
                        val cameraController = flashService.cameraControl
                        cameraController.removeResultListener(callback)
                        val delayedCancel = flashService.autoCancelFuture
                        if (delayedCancel != null) {
                            delayedCancel.cancel(true)
                            flashService.autoCancelFuture = null
                        }
                        val pendingTimeout = flashService.timeoutFuture
                        if (pendingTimeout != null) {
                            pendingTimeout.cancel(true)
                            flashService.timeoutFuture = null
                        }
                        flashService.afRects = afArray
                        flashService.aeRects = aeArray
                        flashService.awbRects = awbArray
                        // With AF rectangles, focus is marked pending and an AF trigger follows
                        // the session update. Without them, focus counts as completed but not
                        // successful. Either way the id from updateSessionConfig goes to the new
                        // listener.
                        val sessionUpdateId = if (afArray.isNotEmpty()) {
                            flashService.afRequested = true
                            flashService.focusCompleted = false
                            flashService.focusSuccessful = false
                            val updateId = cameraController.updateSessionConfig()
                            flashService.triggerAf(true)
                            updateId
                        } else {
                            flashService.afRequested = false
                            flashService.focusCompleted = true
                            flashService.focusSuccessful = false
                            cameraController.updateSessionConfig()
                        }
                        flashService.currentAfState = 0
                        val cancelAfAfterTimeout = cameraController.supportedAfMode(1) == 1
                        val newCallback = AfResultListener(flashService, cancelAfAfterTimeout, sessionUpdateId)
                        flashService.sessionListener = newCallback
                        cameraController.addResultListener(newCallback)
                        // focusGeneration is bumped before scheduling, so each MeteringTimeoutTask
                        // carries the generation it was scheduled for.
                        flashService.focusGeneration += 1
                        val r = MeteringTimeoutTask(0, flashService.focusGeneration, flashService)
                        // The 5000 ms timeout is always scheduled. The auto-cancel task is added
                        // only when autoCancelMillis is positive, so 0 or a negative value
                        // disables it.
                        flashService.timeoutFuture = flashService.scheduler.schedule(r, 5000L, TimeUnit.MILLISECONDS)
                        if (points.autoCancelMillis > 0L) {
                            flashService.autoCancelFuture = flashService.scheduler.schedule(MeteringTimeoutTask(1, flashService.focusGeneration, flashService), points.autoCancelMillis, TimeUnit.MILLISECONDS)
                        }
                    } else {
                        task.setException(IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
                    }
                }
            }

            // When the camera is inactive, the zoom ratio is reset to 1.0, a snapshot is taken and
            // posted, and the request fails. Otherwise the target ratio is applied and the session
            // config is refreshed.
            25 -> {
                val zoomService = firstPayload as ZoomController
                val completion = secondPayload as Completer
                val target = thirdPayload as ZoomSnapshot
                if (!zoomService.isActive) {
                    val update: ZoomSnapshot
                    // Setting the ratio and taking the snapshot under one lock keeps other code
                    // synchronized on the zoom state from observing a moment between the two.
                    synchronized(zoomService.zoomState as ZoomStateImpl) {
                        (zoomService.zoomState as ZoomStateImpl).setZoomRatio(1.0f)
                        update = ZoomSnapshot.from(zoomService.zoomState as ZoomStateImpl)
                    }
                    // The snapshot taken inside the lock is posted outside it.
                    zoomService.postZoomState(update)
                    completion.setException(CanceledOperationException("Camera is not active."))
                } else {
                    (zoomService.zoomImpl as ZoomImpl).applyZoomRatio(target.ratio, completion)
                    (zoomService.cameraControl as CameraControlImpl).updateSessionConfig()
                }
            }

            // Forwards the surface-prepared event for this session and surface to the wrapped
            // callback.
            26 -> {
                val bridge = firstPayload as StateCallbackAdapter
                val session = secondPayload as CameraCaptureSession
                val surface = thirdPayload as Surface
                bridge.callback.onSurfacePrepared(session, surface)
            }

            else -> {
                // Stores the key on the current selection and, when the source has a payload,
                // records it in the renderer registry's id index. The renderer is refreshed in
                // every case.
                val manager = (firstPayload as SessionHost).channelState
                val payload = secondPayload as String
                val state = manager.value as Selection
                state.key = payload
                val dataSource = thirdPayload as Source
                val params = dataSource.payload()
                val owner = state.renderer
                // invalidated is set only when a payload was stored. refresh still runs when the
                // payload is null.
                if (params != null) {
                    val target = owner.registry
                    target.index.byId.put(dataSource.id(), params)
                    owner.invalidated = true
                }
                owner.refresh()
            }
        }
    }
}
