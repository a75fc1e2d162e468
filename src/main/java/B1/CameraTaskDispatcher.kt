/*
 * Routes many unrelated callbacks through one class, where the integer kind fixed at construction
 * picks the branch that each interface method takes. handleCall reads its arguments by position
 * from a List, runs one camera-related query or action, and reports the outcome to a
 * ResultCallback. apply maps a single input to a field or codec result. onEvent forwards to an
 * EventSink method, and loadExtractor resolves an Extractor constructor by reflection. The kinds
 * form one shared table: kind 3 of apply builds a second instance with kind 5 and passes it on, so
 * changing a kind's meaning affects every path that constructs it.
 */
package B1

import C3.ResultWrapper
import D1.CameraSessionProvider
import D1.ProcessorHolder
import E.CaptureRequestOptions
import E1.FrameData
import E2.CallbackListener
import E2.EventPayload
import E2.EventSink
import E5.CameraException
import E5.StateKey
import E5.StateValue
import F.Camera
import core.ImageProxy
import F.MeteringPoint
import F.MeteringPointFactory
import F.SharedConstants
import L.CameraInfo
import extractor.Extractor
import X5.ListFactory
import Y.ResolutionSelector
import android.hardware.camera2.CaptureRequest
import android.util.Log
import c4.ImageBuilder
import g1.StateHolder
import i2.ValuePair
import i4.TaskFunction
import j1.DispatchListener
import j4.CallbackBinder
import j4.ResultCodec
import s.ResultHandler
import x.CaptureOptionsUtil
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.concurrent.ExecutorService
import y.ResultCallback
import z5.Receiver

// One class serving several callback roles; [kind] selects the behaviour of each method.
class CameraTaskDispatcher(@JvmField val kind: Int) : TaskFunction,
    ResultHandler, DispatchListener,
    CallbackListener, Receiver {

    /**
     * The second argument is accepted and dropped, so kind alone fixes behaviour; extra is not
     * stored.
     */
    constructor(kind: Int, extra: Any?) : this(kind)

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Looks up an Extractor constructor by class name at runtime, so this code does not link the
     * decoder classes directly. Kind 28 returns the FlacExtractor constructor taking one int, or
     * null. Every other kind returns the no-argument MidiExtractor constructor. A missing class
     * throws ClassNotFoundException, as declared, rather than yielding null.
     */
    fun loadExtractor(): Constructor<*>? {
        return when (kind) {
            28 -> {
                // invoke returns a boxed Any?, so comparing with true treats a false or null
                // result as unavailable without a cast.
                if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                        .getMethod("isAvailable").invoke(null)
                ) {
                    // asSubclass throws ClassCastException if the loaded class does not extend
                    // Extractor, before any constructor lookup.
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(Extractor::class.java)
                        .getConstructor(Int::class.javaPrimitiveType)
                } else {
                    null
                }
            }

            else -> Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                .asSubclass(Extractor::class.java)
                .getConstructor()
        }
    }

    /**
     * Kinds 6, 7 and 8 pass the payload to f, d and e, kind 9 calls b with no argument, and any
     * other kind calls c. The flag is not read, and a null sink throws NullPointerException from
     * !!.
     */
    override fun onEvent(
        sink: EventSink?,
        payload: EventPayload?,
        flag: Boolean
    ) {
        when (kind) {
            6 -> sink!!.f(payload)
            7 -> sink!!.d(payload)
            8 -> sink!!.e(payload)
            9 -> sink!!.b()
            else -> sink!!.c()
        }
    }

    /**
     * Any kind other than 4 treats the argument as an ExecutorService and calls shutdown(). That
     * call stops new submissions but lets already queued tasks finish.
     */
    override fun accept(o: Any?) {
        when (kind) {
            4 -> (o as ProcessorHolder).b!!
            else -> (o as ExecutorService).shutdown()
        }
    }

    /**
     * Each branch casts input to the type it expects, so an input of the wrong type throws
     * ClassCastException instead of returning null.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            // Kind 0 hands the z field of the FrameData to ResultCodec.o and returns whatever that
            // produces.
            0 -> ResultCodec.o((input as FrameData).z)
            1 -> {
                val list = input as List<*>
                null
            }

            2 -> {
                val extractor = input as Extractor
                extractor!!
                // Kind 2 returns the class's simple name; for example, a FlacExtractor instance
                // gives "FlacExtractor".
                extractor.javaClass.simpleName
            }

            // The new dispatcher gets kind 5, whose apply branch below reads StateHolder.c. It is
            // passed with session.b to CallbackBinder.u, and that result goes through
            // ResultCodec.k.
            3 -> {
                val session = (input as CameraSessionProvider).l()
                val dispatcher = CameraTaskDispatcher(5)
                ResultCodec.k(CallbackBinder.u(session.b, dispatcher))
            }

            5 -> (input as StateHolder).c
            22 -> {
                val list = input as List<*>
                val analysisConfig = SharedConstants.B
                null
            }

            // Kind 23 reads field b of a ValuePair. Every kind not matched above falls to the next
            // line and reads field c, so an unlisted kind also expects a ValuePair.
            23 -> (input as ValuePair)!!.b
            else -> (input as ValuePair)!!.c
        }
    }

    /**
     * Each branch runs one operation inside try and passes the outcome to callback.f. A success is
     * wrapped by ResultWrapper.o, and a failure becomes a three-item list from ListFactory.G. The
     * argument casts before the try and the callback call after it are outside the catch. A wrong
     * argument type, a short list or a null callback therefore throws out of this method instead
     * of reaching the callback.
     */
    override fun handleCall(input: Any?, callback: ResultCallback?) {
        when (kind) {
            11 -> {
                val camera = (input as List<*>)[0] as Camera
                var result: Any? = null
                result = try {
                    ResultWrapper.o(camera!!.b())
                } catch (e: Throwable) {
                    // Because Throwable is caught, Errors are reported as well. A CameraException
                    // supplies its own fields z, A and B. Any other throwable gives its simple
                    // class name, its toString() and a cause-plus-stack-trace string. For example,
                    // an IllegalStateException("x") with no cause gives "IllegalStateException",
                    // "java.lang.IllegalStateException: x" and "Cause: null, Stacktrace: …".
                    if (e is CameraException) {
                        ListFactory.G(e.z, e.A, e.B)
                    } else {
                        ListFactory.G(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                callback!!.f(result)
            }

            12 -> {
                // Kind 12 tags the value from r() with StateKey.CAMERA_STATE, and kind 13 tags p()
                // with ZOOM_STATE. Both wrap a StateValue, so one result shape carries either
                // state.
                val cameraInfo = (input as List<*>)[0] as CameraInfo
                var result: Any? = null
                result = try {
                    ResultWrapper.o(
                        StateValue(
                            cameraInfo!!.r(),
                            StateKey.CAMERA_STATE
                        )
                    )
                } catch (e: Throwable) {
                    if (e is CameraException) {
                        ListFactory.G(e.z, e.A, e.B)
                    } else {
                        ListFactory.G(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                callback!!.f(result)
            }

            13 -> {
                val cameraInfo = (input as List<*>)[0] as CameraInfo
                var result: Any? = null
                result = try {
                    ResultWrapper.o(
                        StateValue(
                            cameraInfo!!.p(),
                            StateKey.ZOOM_STATE
                        )
                    )
                } catch (e: Throwable) {
                    if (e is CameraException) {
                        ListFactory.G(e.z, e.A, e.B)
                    } else {
                        ListFactory.G(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                callback!!.f(result)
            }

            14 -> {
                val list = input as List<*>
                // Kind 14 expects exactly two positional arguments: the options object first and
                // the camera2 CaptureRequest.Key second.
                val options = list[0] as CaptureRequestOptions
                val key = list[1] as CaptureRequest.Key<*>
                var result: Any? = null
                result = try {
                    // The camera2 key is turned into an option by CaptureOptionsUtil.v before the
                    // lookup in options.L, which takes null as its second argument.
                    val captureKeyOption = CaptureOptionsUtil.v(key!!)
                    ResultWrapper.o(options!!.L.f(captureKeyOption, null))
                } catch (e: Throwable) {
                    if (e is CameraException) {
                        ListFactory.G(e.z, e.A, e.B)
                    } else {
                        ListFactory.G(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                callback!!.f(result)
            }

            15 -> {
                val imageProxy = (input as List<*>)[0] as ImageProxy
                var result: Any? = null
                result = try {
                    // The spread copies the array returned by c(), and Arrays.asList wraps that
                    // copy in a fixed-size List, so the callback receives a List rather than an
                    // array.
                    ResultWrapper.o(Arrays.asList(*imageProxy!!.c()))
                } catch (e: Throwable) {
                    if (e is CameraException) {
                        ListFactory.G(e.z, e.A, e.B)
                    } else {
                        ListFactory.G(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                callback!!.f(result)
            }

            16 -> {
                val closeable = (input as List<*>)[0] as ImageProxy
                var result: Any? = null
                result = try {
                    // Kind 16 reports ResultWrapper.o(null) as success with no value once close()
                    // returns. An exception from close goes to the error list.
                    closeable!!.close()
                    ResultWrapper.o(null)
                } catch (e: Throwable) {
                    if (e is CameraException) {
                        ListFactory.G(e.z, e.A, e.B)
                    } else {
                        ListFactory.G(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                callback!!.f(result)
            }

            17 -> {
                val list = input as List<*>
                // list[0] and list[1] must already be boxed Longs. A boxed Integer in either slot
                // throws ClassCastException before the try, so it never reaches the callback.
                val timestamp = list[0] as Long
                val duration = list[1] as Long
                val planes = list[2] as List<*>
                var result: Any? = null
                result = try {
                    // Timestamp, duration and planes are passed to ImageBuilder.i in the same
                    // order as they appear in the list.
                    ResultWrapper.o(ImageBuilder.i(timestamp!!, duration!!, planes!!))
                } catch (e: Throwable) {
                    if (e is CameraException) {
                        ListFactory.G(e.z, e.A, e.B)
                    } else {
                        ListFactory.G(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                callback!!.f(result)
            }

            18 -> {
                val point = (input as List<*>)[0] as MeteringPoint
                var result: Any? = null
                result = try {
                    // The float field c is widened to Double before wrapping; for example, 0.5f
                    // becomes 0.5.
                    ResultWrapper.o(point!!.c.toDouble())
                } catch (e: Throwable) {
                    if (e is CameraException) {
                        ListFactory.G(e.z, e.A, e.B)
                    } else {
                        ListFactory.G(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                callback!!.f(result)
            }

            19 -> {
                val list = input as List<*>
                val factory = list[0] as MeteringPointFactory
                // Coordinates arrive as Doubles and are narrowed to Float, so 0.1 becomes 0.1f
                // with float precision.
                val x = (list[1] as Double).toFloat()
                val y = (list[2] as Double).toFloat()
                var result: Any? = null
                result = try {
                    // Kind 19 passes a fixed 0.15f as the third argument, the slot that kind 20
                    // fills from list[3].
                    ResultWrapper.o(factory!!.a(x, y, 0.15f))
                } catch (e: Throwable) {
                    if (e is CameraException) {
                        ListFactory.G(e.z, e.A, e.B)
                    } else {
                        ListFactory.G(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                callback!!.f(result)
            }

            20 -> {
                val list = input as List<*>
                val factory = list[0] as MeteringPointFactory
                val x = (list[1] as Double).toFloat()
                val y = (list[2] as Double).toFloat()
                // Kind 20 needs a fourth element; a three-element list throws
                // IndexOutOfBoundsException before the try.
                val size = (list[3] as Double).toFloat()
                var result: Any? = null
                result = try {
                    ResultWrapper.o(factory!!.a(x, y, size))
                } catch (e: Throwable) {
                    if (e is CameraException) {
                        ListFactory.G(e.z, e.A, e.B)
                    } else {
                        ListFactory.G(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                callback!!.f(result)
            }

            else -> {
                // Every kind not listed above, including 21 and any unexpected value, treats
                // list[0] as a ResolutionSelector and reports its field a.
                val selector = (input as List<*>)[0] as ResolutionSelector
                var result: Any? = null
                result = try {
                    ResultWrapper.o(selector!!.a)
                } catch (e: Throwable) {
                    if (e is CameraException) {
                        ListFactory.G(e.z, e.A, e.B)
                    } else {
                        ListFactory.G(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                callback!!.f(result)
            }
        }
    }
}
