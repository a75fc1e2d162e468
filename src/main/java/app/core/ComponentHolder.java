/*
 * One final class plays many unrelated roles, and the int kind set by each constructor selects
 * which one. The two untyped slots first and second hold different objects for each kind.
 * Interface methods either switch on kind or cast the slots directly, so a method called on a
 * holder built for another role generally fails with a cast or null error. The roles include an
 * image-reader wrapper that tags images with a pending capture request, a per-camera table of use
 * case attach state, a stream-spec resolver, AES-CMAC and length-split PRF computation,
 * certificate name and extension builders, parallel value/position arrays, and several future and
 * event callbacks. Some holders keep mutable state between calls: the reader wrapper drops its
 * pending request after one image, the emoji callback creates its span result lazily, and the
 * builders append to ordered vectors.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.biometrics.BiometricPrompt;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;

import asn1.Asn1Primitive;
import asn1.DerSequence;
import asn1.DerSet;
import asn1.GeneralizedTime;
import asn1.Ia5String;
import asn1.ObjectIdentifier;
import asn1.OctetString;
import asn1.PrintableString;
import asn1.Utf8String;

import callbacks.HolderCallback;

import camera2.CameraCharacteristicsProvider;
import camera2.CaptureNode;
import camera2.ListObserver;
import camera2.SupportedSurfaceCombination;
import camera2.SurfaceCombinationCache;

import camera2quirks.Camera2Quirks;

import cameraimpl.AttachedSurfaceInfo;
import cameraimpl.CameraConfig;
import cameraimpl.CameraConfigOptions;
import cameraimpl.CameraInfoInternal;
import cameraimpl.CaptureStage;
import cameraimpl.ConfigSource;
import cameraimpl.EmptyUseCaseConfigFactory;
import cameraimpl.FrameTask;
import cameraimpl.ImageReaderProxy;
import cameraimpl.OnImageAvailableListener;
import cameraimpl.SessionConfig;
import cameraimpl.StreamSpec;
import cameraimpl.StreamSpecQueryResult;
import cameraimpl.StreamUseCase;
import cameraimpl.SurfaceConfig;
import cameraimpl.SurfaceSizeDefinition;
import cameraimpl.TagBundle;
import cameraimpl.UseCaseAttachInfo;
import cameraimpl.UseCaseConfig;
import cameraimpl.UseCaseConfigFactory;
import cameraimpl.UseCaseSettings;
import cameraimpl.ValidatingBuilder;

import camerautil.ImmutableImageInfo;
import camerautil.UseCaseUtil;

import capture.CaptureProcessor;
import capture.CaptureRequest;
import capture.InputEdge;
import capture.ProcessingError;
import capture.ProcessingRequest;
import capture.RequestState;
import capture.SpanFactory;

import checks.Preconditions;

import codec.CodecHandle;

import common.Logger;
import common.SerialExecutor;

import core.DynamicRange;
import core.ImageCaptureException;
import core.ImageProxy;
import core.SettableImageProxy;
import core.Strings;
import core.UseCase;

import corequirks.CoreQuirks;

import emoji.EmojiMetadata;
import emoji.EmojiProcessCallback;
import emoji.EmojiSpan;
import emoji.SpannableBuilder;

import errors.ErrorDispatch;

import eventchannel.EventChannelHolder;

import extensions.ExtensionSource;

import extractor.DiscardingTrackOutput;
import extractor.Extractor;
import extractor.TrackOutput;

import fips.FipsCompatibility;

import futures.FutureCallback;
import futures.ResultTask;

import androidx.core.graphics.Insets;

import history.HistoryEntry;

import media.ListenerRelay;
import media.SampleQueue;

import medialog.MediaLog;

import messaging.HandlerSlot;

import nodes.NodeReference;

import kotlin.jvm.internal.Intrinsics;

import options.Config;

import outcomes.CaptureOutcome;

import outputsizes.ExcludedSizes;

import pigeon.ProxyApiRegistrar;

import app.capture.PkiKeyManager;

import plugin.PluginBinding;
import plugin.PluginFactory;

import prf.Prf;
import prf.PrfPrimitive;

import prfs.ShortInputPrf;

import processing.InputPacket;
import processing.OutConfig;
import processing.SurfaceProcessorNode;

import securestorage.Result;
import securestorage.SecureStorage;

import sizes.SupportedOutputSizesSorter;

import streamspecs.CaptureImageInfo;
import streamspecs.ConfigPair;
import streamspecs.ConfigResolver;
import streamspecs.SuggestedStreamSpecs;

import support.AndroidImageReader;
import support.CloseTask;
import B1.CameraTaskDispatcher;

import surfaceconfig.SurfaceConfigs;

import targets.TargetNames;

import threads.Threads;

import util.Hex;
import util.Rects;

import videoevents.VideoErrorEvent;
import videoevents.VideoEvent;

import x500.Rdn;

import x500style.Style;

import x509.Extension;
import x509.Extensions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.text.ParseException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Constructors fix kind once, while first and second stay public and mutable. Code that reads a
 * slot must know which constructor built the holder, because no method checks the slot's type
 * before casting it.
 */
public final class ComponentHolder
      implements ExtensionSource,
            FutureCallback,
            ImageReaderProxy,
            Prf,
            Result,
            EmojiProcessCallback {
      public static PluginFactory factory;
      // Selects which role this holder plays and how first/second are interpreted.
      public final int kind;
      /**
       * The meaning depends on kind. Examples are the wrapped image reader, the AES key, the
       * camera id, the ordered Hashtable of extensions, or the lazily built SpannableBuilder.
       */
      public Object first;
      /**
       * The meaning depends on kind. Examples are the pending CaptureRequest, the use case state
       * map, the SurfaceCombinationCache, the ordered Vector of OIDs or RDNs, or the fallback PRF
       * holder.
       */
      public Object second;

      /**
       * Kind 2 installs a HolderCallback on the slot that points back to this holder, so the
       * slot's handler reaches this holder as soon as construction finishes.
       */
      public ComponentHolder(final PluginBinding pluginBinding, final HandlerSlot handlerSlot) {
            this.kind = 2;
            this.first = pluginBinding;
            this.second = handlerSlot;
            handlerSlot.handler = new HolderCallback(2, this);
      }

      /**
       * General form that stores both values as given. Nothing is checked against kind, so the
       * caller must pass the objects that the later methods for that kind will cast to.
       */
      public ComponentHolder(final int type, final Object objA, final Object objB) {
            this.kind = type;
            this.first = objA;
            this.second = objB;
      }

      // Same as the three-argument form, but takes the two values in reverse order.
      public ComponentHolder(final int type, final Object objB, final Object objA, final boolean swapped) {
            this.kind = type;
            this.second = objB;
            this.first = objA;
      }

      /**
       * Sets only kind. Both slots stay null, so methods that read them need the slots assigned
       * from outside first.
       */
      public ComponentHolder(final int type, final boolean nothing) {
            this.kind = type;
      }

      /**
       * Builds a fresh HandlerSlot for the binding and delegates to the kind-2 constructor.
       */
      public ComponentHolder(final PluginBinding pluginBinding) {
            this(pluginBinding, new HandlerSlot());
      }

      /**
       * Kind 24 backs addRdn. first holds the Style and second the Vector to which each built Rdn
       * is appended in call order.
       */
      public ComponentHolder(final Style style) {
            this.kind = 24;
            this.second = new Vector<>();
            this.first = style;
      }

      /**
       * Kind 6 pairs the registrar with an empty HashMap. The null check runs before any field is
       * assigned, so a null registrar fails before the map is created.
       */
      public ComponentHolder(final ProxyApiRegistrar pigeonRegistrar) {
            this.kind = 6;
            Intrinsics.checkNotNullParameter(pigeonRegistrar, "pigeonRegistrar");
            this.first = pigeonRegistrar;
            this.second = new HashMap();
      }

      /**
       * Kind 20 makes compute split its work by input length. Inputs of up to 64 bytes go to the
       * object in first, and longer ones go to compute on the kind-18 holder created here in
       * second.
       */
      public ComponentHolder(final PrfPrimitive primitive) {
            this.kind = 20;
            ComponentHolder fallback = new ComponentHolder(18);
            this.first = primitive;
            this.second = fallback;
      }

      /**
       * Kind 22 opens two private preference files. first is the file whose name carries the
       * namespace suffix, and second is the base file without a suffix, which every namespace
       * shares.
       */
      public ComponentHolder(final Context context, final String namespace) {
            this.kind = 22;
            this.first = context.getSharedPreferences("FlutterSecureStorageConfiguration:" + namespace, Context.MODE_PRIVATE);
            this.second = context.getSharedPreferences("FlutterSecureStorageConfiguration", Context.MODE_PRIVATE);
      }

      /**
       * A plain kind selects the slot contents. 19 gives a pending list in second, 25 looks up two
       * core quirks, and every other value gets a ReentrantLock with an insertion-ordered map.
       */
      public ComponentHolder(final int type) {
            this.kind = type;
            switch (type) {
                  case 19:
                        this.second = new ArrayList();
                        return;
                  case 25:
                        // Each quirk lookup can yield null when that quirk is not active, so code
                        // reading kind-25 slots must allow for null.
                        this.first = CoreQuirks.QUIRKS.get(ImageCaptureFailedForSpecificCombinationQuirk.class);
                        this.second = CoreQuirks.QUIRKS.get(PreviewGreenTintQuirk.class);
                        return;
                  default:
                        this.first = new ReentrantLock();
                        this.second = new LinkedHashMap();
            }
      }

      /**
       * Kind 12 is the image-reader wrapper. second starts null, so images are tagged with
       * TagBundle.EMPTY until a CaptureRequest is stored there.
       */
      public ComponentHolder(final AndroidImageReader imageReader) {
            this.kind = 12;
            this.first = imageReader;
      }

      /**
       * Kind 1 holds an AES key and a provider for compute. The FIPS compatibility check comes
       * first, so no key spec is built when it fails.
       */
      public ComponentHolder(final byte[] key, final Provider provider) throws GeneralSecurityException {
            this.kind = 1;
            if (!FipsCompatibility.isCompatible(1)) {
                  throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
            }
            this.first = new SecretKeySpec(key, "AES");
            this.second = provider;
      }

      /**
       * Kind 0 copies two parallel lists into an int[] and a float[] of equal length. stops must
       * have at least as many entries as values, or get throws IndexOutOfBoundsException.
       * Non-Integer or non-Float elements fail their casts.
       */
      public ComponentHolder(final ArrayList values, final ArrayList stops) {
            this.kind = 0;
            int size = values.size();
            this.first = new int[size];
            this.second = new float[size];
            for (int i4 = 0; i4 < size; i4++) {
                  ((int[]) this.first)[i4] = (int) values.get(i4);
                  ((float[]) this.second)[i4] = (float) stops.get(i4);
            }
      }

      /**
       * Two values placed evenly: positions 0.0 and 1.0.
       */
      public ComponentHolder(final int start, final int end) {
            this.kind = 0;
            this.first = new int[]{ start, end };
            this.second = new float[]{ 0.0F, 1.0F };
      }

      /**
       * Three values placed evenly: positions 0.0, 0.5 and 1.0.
       */
      public ComponentHolder(final int start, final int middle, final int end) {
            this.kind = 0;
            this.first = new int[]{ start, middle, end };
            this.second = new float[]{ 0.0F, 0.5F, 1.0F };
      }

      /**
       * Kind 23 resolves stream specs. second starts null, and getSuggestedStreamSpecs throws
       * IllegalStateException until a SurfaceCombinationCache is stored there, but only once it
       * reaches a use of the cache.
       */
      public ComponentHolder(final CameraCharacteristicsProvider characteristicsProvider) {
            this.first = characteristicsProvider;
            this.second = null;
            this.kind = 23;
      }

      /**
       * Kind 14 tracks use case attach state for one camera id, with a map keyed by use case name.
       * Every other kind here pairs a quirk lookup with the ExcludedSizes for the camera id.
       */
      public ComponentHolder(final String cameraId, final int kind) {
            this.kind = kind;
            switch (kind) {
                  case 14:
                        this.second = new LinkedHashMap();
                        this.first = cameraId;
                        return;
                  default:
                        this.first = Camera2Quirks.QUIRKS.get(ExtraSupportedOutputSizeQuirk.class);
                        this.second = new ExcludedSizes(cameraId, false);
            }
      }

      /**
       * Kind 9 keeps the codec in second and leaves first null.
       */
      public ComponentHolder(final CodecHandle codec) {
            this.kind = 9;
            this.second = codec;
      }

      /**
       * Kind 16 backs createExtractor. The AtomicBoolean remembers that the extractor class could
       * not be found, and it also serves as the lock for the lookup.
       */
      public ComponentHolder(final CameraTaskDispatcher extractorLoader) {
            this.kind = 16;
            this.first = extractorLoader;
            this.second = new AtomicBoolean(false);
      }

      /**
       * Requires the kind-14 map in second. An unknown name is ignored, so a use case must be
       * added before it can be updated.
       */
      public void updateUseCase(final String useCaseName, final SessionConfig sessionConfig, final UseCaseConfig useCaseConfig, final StreamSpec streamSpec, final List captureTypes) {
            LinkedHashMap linkedHashMap = (LinkedHashMap) this.second;
            // Only a use case that is already tracked is updated. The attach and active flags are
            // copied so an update never changes the state.
            if (linkedHashMap.containsKey(useCaseName)) {
                  // The new info replaces the stored one. Copying the flags first keeps update
                  // separate from the attach and activate calls that own those flags.
                  UseCaseAttachInfo newInfo = new UseCaseAttachInfo(sessionConfig, useCaseConfig, streamSpec, captureTypes);
                  UseCaseAttachInfo currentUseCaseAttachState = (UseCaseAttachInfo) linkedHashMap.get(useCaseName);
                  newInfo.attached = currentUseCaseAttachState.attached;
                  newInfo.active = currentUseCaseAttachState.active;
                  linkedHashMap.put(useCaseName, newInfo);
            }
      }

      /**
       * Returns null until handleEmoji has created a builder, meaning no emoji has been processed
       * without flag 4.
       */
      @Override
      public Object getResult() {
            return (SpannableBuilder) this.first;
      }

      @Override
      public ImageProxy acquireLatestImage() {
            // The raw image passes through wrapImage, which may attach the pending request's tag
            // and then clears it.
            return wrapImage(((AndroidImageReader) this.first).acquireLatestImage());
      }

      @Override
      public void onSuccess(final Object valueObj) {
            // Completion dispatch by kind. Kind 11 does nothing on success, 13 completes the
            // processing request, 21 finishes biometric unlocking, and the rest forward a frame to
            // the surface processor node.
            switch (this.kind) {
                  case 11:
                        Void value11 = (Void) valueObj;
                        return;
                  case 13:
                        Void value13 = (Void) valueObj;
                        ((ProcessingRequest) this.second).completer.complete();
                        return;
                  case 21:
                        // Any exception while rebuilding the storage cipher goes to onError, and
                        // onSuccess is not called. A result with no crypto object ends up here as
                        // a NullPointerException.
                        BiometricPrompt.AuthenticationResult result = (BiometricPrompt.AuthenticationResult) valueObj;
                        Result pigeonResult = (Result) this.first;

                        try {
                              SecureStorage secureStorage = (SecureStorage) this.second;
                              // The cipher unlocked by the authentication result replaces the
                              // storage cipher, so later storage calls use it.
                              Cipher cipher = result.getCryptoObject().getCipher();
                              secureStorage.storageCipher = secureStorage.cipherFactory.getSavedStorageCipher(secureStorage.applicationContext, cipher);
                              Log.d("FlutterSecureStorage", "Biometric authentication succeeded");
                        } catch (Exception ex) {
                              Log.e("FlutterSecureStorage", "Failed to initialize storage cipher after authentication", ex);
                              pigeonResult.onError(ex);
                              return;
                        }

                        // Reached only when the cipher was set, so the caller gets exactly one of
                        // onError or onSuccess.
                        pigeonResult.onSuccess(null);
                        return;
                  default:
                        // The frame must not be null. A released node cannot take it, so it is
                        // closed right away to free its buffer.
                        InputPacket imageInfo = (InputPacket) valueObj;
                        Objects.requireNonNull(imageInfo);
                        SurfaceProcessorNode imageProcessingNode = (SurfaceProcessorNode) ((NodeReference) this.second).node;
                        if (imageProcessingNode.released.get()) {
                              imageInfo.close();
                        } else {
                              // The close task is passed with the frame task, so the node can
                              // release the frame when it does not run the work.
                              imageProcessingNode.executeSafely(new FrameTask(9, imageProcessingNode, imageInfo), new CloseTask(17, imageInfo));
                        }

                        return;
            }
      }

      @Override
      public void setOnImageAvailableListener(final OnImageAvailableListener imageAvailableListener, final Executor executor) {
            // The listener is wrapped in a relay that holds this holder, so images reach the
            // listener through this wrapper rather than straight from the reader.
            ListenerRelay relay = new ListenerRelay(9, this, imageAvailableListener);
            ((AndroidImageReader) this.first).setOnImageAvailableListener(relay, executor);
      }

      @Override
      public void close() {
            ((AndroidImageReader) this.first).close();
      }

      @Override
      public void onFailure(final Throwable throwable) {
            // Failure dispatch by kind, matching the kinds of onSuccess. The other kinds only log.
            switch (this.kind) {
                  case 11:
                        // The current request is changed only on the main thread.
                        Threads.checkMainThread();
                        CaptureNode pipeline = (CaptureNode) this.second;
                        CaptureRequest currentRequest = (CaptureRequest) pipeline.currentRequest;
                        // Only the request the pipeline is still working on is aborted. A failure
                        // for an older request leaves the pipeline state alone.
                        if ((CaptureRequest) this.first == currentRequest) {
                              Logger.warn("CaptureNode", "request aborted, id=" + ((CaptureRequest) pipeline.currentRequest).requestId);
                              // Clearing second on the reader holder drops its pending
                              // CaptureRequest. For a wrapper holder, wrapImage then tags later
                              // images with TagBundle.EMPTY.
                              ComponentHolder requestProcessor = (ComponentHolder) pipeline.imageReader;
                              if (requestProcessor != null) {
                                    requestProcessor.second = null;
                              }

                              pipeline.currentRequest = null;
                        }

                        return;
                  case 13:
                        ComponentHolder requestHolder = (ComponentHolder) this.first;
                        // Errors for aborted requests are dropped, so an aborted request neither
                        // reports an error nor completes the processing request.
                        if (!((RequestState) requestHolder.second).aborted) {
                              // The error carries the id of the first capture stage in the
                              // request's stage list. An empty list throws
                              // IndexOutOfBoundsException here.
                              int requestId = ((CaptureStage) ((ArrayList) requestHolder.first).get(0)).getId();
                              // An ImageCaptureException is forwarded unchanged. Any other failure
                              // is wrapped with error code 2 and a submission message, keeping the
                              // original as the cause.
                              boolean isCaptureException = throwable instanceof ImageCaptureException;
                              ProcessingRequest pipeline11 = (ProcessingRequest) this.second;
                              if (isCaptureException) {
                                    CaptureProcessor processor = pipeline11.processor;
                                    ProcessingError error = new ProcessingError(requestId, (ImageCaptureException) throwable);
                                    Threads.checkMainThread();
                                    ((InputEdge) processor.inputEdge).errorEdge.accept(error);
                              } else {
                                    CaptureProcessor processor = pipeline11.processor;
                                    ImageCaptureException exception = new ImageCaptureException(
                                          2,
                                          "Failed to submit capture request",
                                          throwable
                                    );
                                    ProcessingError error = new ProcessingError(requestId, exception);
                                    Threads.checkMainThread();
                                    ((InputEdge) processor.inputEdge).errorEdge.accept(error);
                              }

                              // The processing request is completed after a failure too, so
                              // anything waiting on its completer is not left pending.
                              pipeline11.completer.complete();
                        }

                        return;
                  default:
                        int outputType = ((OutConfig) this.first).targets;
                        // A CancellationException from a video target (targets value 2) is logged
                        // at debug. Every other failure, for any target, is logged as an error
                        // with the target described.
                        if (outputType == 2 && throwable instanceof CancellationException) {
                              Logger.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                        } else {
                              Logger.error("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + TargetNames.describe(outputType), throwable);
                        }
            }
      }

      @Override
      public int getImageFormat() {
            return ((AndroidImageReader) this.first).getImageFormat();
      }

      @Override
      public void clearOnImageAvailableListener() {
            ((AndroidImageReader) this.first).clearOnImageAvailableListener();
      }

      @Override
      public boolean handleEmoji(final CharSequence charSequence, final int start, final int end, final EmojiMetadata textSpan) {
            // Flag 4 skips the emoji: no span is added and no builder is created. Returning true
            // in every case lets processing continue.
            if ((textSpan.flags & 4) > 0) {
                  return true;
            }
            // The builder is created on the first emoji that is not skipped. A Spannable input is
            // used directly, and any other text is copied into a SpannableString first.
            if ((SpannableBuilder) this.first == null) {
                  this.first = new SpannableBuilder(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
            }

            ((SpanFactory) this.second).getClass();
            // Each span covers start to end exclusive on both sides, so text typed at either edge
            // does not join the emoji span.
            EmojiSpan span = new EmojiSpan(textSpan);
            ((SpannableBuilder) this.first).setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return true;
      }

      @Override
      public int getHeight() {
            return ((AndroidImageReader) this.first).getHeight();
      }

      @Override
      public Surface getSurface() {
            return ((AndroidImageReader) this.first).getSurface();
      }

      @Override
      public int getWidth() {
            return ((AndroidImageReader) this.first).getWidth();
      }

      @Override
      public byte[] compute(final int tagLengthBytes, final byte[] input) throws GeneralSecurityException {
            // Kind 1 computes an AES-CMAC tag. Every other kind passes the work on, depending on
            // input length.
            switch (this.kind) {
                  case 1:
                        // A CMAC tag is at most 16 bytes, so longer outputs are rejected before
                        // any Mac is created.
                        if (tagLengthBytes > 16) {
                              throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
                        }

                        // A new Mac is created and keyed on every call, so a holder shares no Mac
                        // state between calls.
                        Mac mac = Mac.getInstance("AESCMAC", (Provider) this.second);
                        mac.init((SecretKeySpec) this.first);
                        byte[] tag = mac.doFinal(input);
                        // Shorter requests are truncated. For example, tagLengthBytes 10 keeps the
                        // first 10 of the 16 tag bytes. A negative length makes copyOf throw
                        // NegativeArraySizeException.
                        if (tagLengthBytes != tag.length) {
                              tag = Arrays.copyOf(tag, tagLengthBytes);
                        }

                        return tag;
                  default:
                        // The split point is 64 bytes inclusive: a 64-byte input goes to first,
                        // and a 65-byte input goes to the holder in second.
                        return input.length <= 64 ? ((ShortInputPrf) this.first).compute(tagLengthBytes, input) : ((ComponentHolder) this.second).compute(tagLengthBytes, input);
            }
      }

      @Override
      public int getMaxImages() {
            return ((AndroidImageReader) this.first).getMaxImages();
      }

      @Override
      public ImageProxy acquireNextImage() {
            return wrapImage(((AndroidImageReader) this.first).acquireNextImage());
      }

      public void addExtension(final ObjectIdentifier oid, final Asn1Primitive value) {
            // The value is encoded before the duplicate check, so an encoding failure rejects the
            // call before anything is recorded.
            byte[] extensionValue = value.getEncoded();
            Hashtable extensions = (Hashtable) this.first;
            // Each OID may be added once. A repeat throws, and both the table and the order vector
            // stay unchanged.
            if (extensions.containsKey(oid)) {
                  throw new IllegalArgumentException("extension " + oid + " already added");
            }

            ((Vector) this.second).addElement(oid);
            // The vector records insertion order and the Hashtable maps each OID to its Extension.
            // generateExtensions needs both to stay in step.
            OctetString octets = new OctetString(extensionValue);
            Extension extension = new Extension();
            extension.oid = oid;
            extension.value = octets;
            extensions.put(oid, extension);
      }

      /**
       * Builds one single-valued RDN from an OID and its string form and appends it to the kind-24
       * vector in second. The value's encoding depends on its prefix and on the OID.
       */
      public void addRdn(final ObjectIdentifier oid, String value) {
            Asn1Primitive encoded;
            Style handler = (Style) this.first;
            handler.getClass();
            // A leading '#' marks hex-encoded DER. For example, "#0a1b" gives (5-1)/2 = 2 bytes,
            // 0x0a and 0x1b, which are then parsed as an ASN.1 object.
            if (value.length() != 0 && value.charAt(0) == '#') {
                  try {
                        // Integer division drops a trailing odd digit. For example, "#abc" yields
                        // one byte from "ab", and "c" is ignored.
                        byte[] bytes = new byte[(value.length() - 1) / 2];

                        for (int i4 = 0; i4 != bytes.length; ++i4) {
                              char x0 = value.charAt(2 * i4 + 1);
                              char x1 = value.charAt(2 * i4 + 2);
                              int h0 = Hex.digit(x0) << 4;
                              byte h1 = (byte) Hex.digit(x1);
                              int r1 = h0 | h1;
                              bytes[i4] = (byte) r1;
                        }

                        // Bytes that do not parse as ASN.1 are reported as a RuntimeException
                        // naming the OID.
                        encoded = Asn1Primitive.fromByteArray(bytes);
                  } catch (IOException ex) {
                        throw new RuntimeException("can't recode value for oid " + oid.identifier);
                  }
            } else {
                  // A leading backslash escapes the value. It is removed once, so "\#x" is stored
                  // as the text "#x" rather than decoded as hex.
                  if (value.length() != 0 && value.charAt(0) == '\\') {
                        value = value.substring(1);
                  }

                  // Email address and domain component are encoded as IA5 strings. All other OIDs
                  // go to the date, printable or UTF-8 branches.
                  if (!oid.equals(Style.EMAIL_ADDRESS) && !oid.equals(Style.DOMAIN_COMPONENT)) {
                        // Date of birth becomes a GeneralizedTime. Parsing it once rejects
                        // malformed dates here rather than at encode time.
                        if (oid.equals(Style.DATE_OF_BIRTH)) {
                              GeneralizedTime time = new GeneralizedTime();
                              encoded = time;
                              time.contents = Strings.toByteArray(value);
                              try {
                                    time.getDate();
                              } catch (ParseException ex) {
                                    throw new IllegalArgumentException("invalid date string: " + ex.getMessage());
                              }
                        } else if (oid.equals(Style.COUNTRY) || oid.equals(Style.SERIAL_NUMBER) || oid.equals(Style.DN_QUALIFIER) || oid.equals(Style.TELEPHONE_NUMBER)) {
                              // Country, serial number, DN qualifier and telephone number are
                              // stored as PrintableString.
                              PrintableString printable = new PrintableString();
                              encoded = printable;
                              printable.contents = Strings.toByteArray(value);
                        } else {
                              // Any OID not matched above is encoded as UTF-8.
                              Utf8String utf8 = new Utf8String();
                              encoded = utf8;
                              char[] chars = value.toCharArray();
                              ByteArrayOutputStream bOut = new ByteArrayOutputStream();

                              try {
                                    Strings.toUtf8ByteArray(chars, bOut);
                              } catch (IOException ex) {
                                    throw new IllegalStateException("cannot encode string to byte array!");
                              }

                              utf8.contents = bOut.toByteArray();
                        }
                  } else {
                        Ia5String ia5 = new Ia5String();
                        encoded = ia5;
                        if (value == null) {
                              throw new NullPointerException("string cannot be null");
                        }
                        ia5.contents = Strings.toByteArray(value);
                  }
            }

            // The OID and its value go into a two-element SEQUENCE wrapped in a SET, which is the
            // structure of a single-valued RDN.
            PkiKeyManager generator = new PkiKeyManager(14);
            generator.add(oid);
            generator.add(encoded);
            Rdn contentRange = new Rdn();
            contentRange.values = new DerSet(new DerSequence(0, generator));
            ((Vector) this.second).addElement(contentRange);
      }

      /**
       * Works out a stream spec for every bound use case. Already attached use cases keep their
       * current specs unless the combination query suggests new ones, and new use cases get sizes
       * picked from the supported combinations. The result also carries the maximum supported
       * frame rate.
       */
      public SuggestedStreamSpecs getSuggestedStreamSpecs(
            final int minSdkVersion,
            final CameraInfoInternal cameraInfoInternal,
            final ArrayList latestUseCases,
            final ArrayList latestExistingUseCases,
            final CameraConfig cameraConfig,
            final Range targetFrameRate,
            final boolean requiresSmoothAutoExposure) {
            Intrinsics.checkNotNullParameter(cameraInfoInternal, "cameraInfoInternal");
            Intrinsics.checkNotNullParameter(cameraConfig, "cameraConfig");
            Intrinsics.checkNotNullParameter(targetFrameRate, "targetFrameRate");
            // configToSurfaceSize maps each attached use case to its current spec. configToUseCase
            // maps each built AttachedSurfaceInfo back to its use case, so suggestions for
            // attached surfaces can be mapped back to their use cases.
            ArrayList swConfigs = new ArrayList<>();
            String cameraId = cameraInfoInternal.getCameraId();
            Intrinsics.checkNotNullExpressionValue(cameraId, "getCameraId(...)");
            Map configToSurfaceSize = new LinkedHashMap<>();
            Map configToUseCase = new LinkedHashMap<>();

            // An attached use case must already have both a stream spec and a surface resolution.
            // Either being null throws IllegalArgumentException.
            for (UseCase existingUseCase : (ArrayList<UseCase>) latestExistingUseCases) {
                  StreamSpec surfaceSize = existingUseCase.attachedStreamSpec;
                  if (surfaceSize == null) {
                        throw new IllegalArgumentException("Attached stream spec cannot be null for already attached use cases.");
                  }

                  // The combination cache is checked inside the loop, so a missing cache only
                  // fails when there is at least one attached use case or one new use case.
                  SurfaceCombinationCache combinations = (SurfaceCombinationCache) this.second;
                  if (combinations == null) {
                        throw new IllegalStateException("Required value was null.");
                  }

                  int inputFormat = existingUseCase.currentConfig.getInputFormat();
                  Size resolution = existingUseCase.getAttachedSurfaceResolution();
                  if (resolution == null) {
                        throw new IllegalArgumentException("Attached surface resolution cannot be null for already attached use cases.");
                  }

                  StreamUseCase streamUseCase = existingUseCase.currentConfig.getStreamUseCase();
                  SupportedSurfaceCombination config = (SupportedSurfaceCombination) combinations.combinationsByCameraId.get(cameraId);
                  boolean hasConfig = config != null;
                  Preconditions.checkArgument("No such camera id in supported combination list: ".concat(cameraId), hasConfig);
                  SurfaceSizeDefinition sizeDefinition = config.getSurfaceSizeDefinition(inputFormat);
                  ConfigSource configSource = ConfigSource.CAPTURE_SESSION_TABLES;
                  StreamUseCase defaultStreamUseCase = SurfaceConfig.DEFAULT_STREAM_USE_CASE;
                  // The attached surface is turned into a SurfaceConfig through the camera's size
                  // definition for its input format.
                  SurfaceConfig surfaceConfig = SurfaceConfigs.transform(inputFormat, resolution, sizeDefinition, minSdkVersion, configSource, streamUseCase);
                  int imageFormat = existingUseCase.currentConfig.getInputFormat();
                  Size attachedSize = existingUseCase.getAttachedSurfaceResolution();
                  Intrinsics.checkNotNull(attachedSize);
                  ArrayList captureTypes = UseCaseUtil.getCaptureTypes(existingUseCase);
                  UseCaseSettings sessionTypeSettings = existingUseCase.currentConfig;
                  Integer valueOf = 0;
                  // Options not set on the config fall back to these defaults: session type 0, an
                  // unspecified frame rate range, and a strict frame rate of false.
                  int intValue = (Integer) sessionTypeSettings.retrieveOption(UseCaseConfig.OPTION_SESSION_TYPE, valueOf);
                  UseCaseSettings frameRateSettings = existingUseCase.currentConfig;
                  Range unspecifiedRange = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
                  Range range1 = (Range) frameRateSettings.retrieveOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE, unspecifiedRange);
                  if (range1 == null) {
                        throw new IllegalArgumentException("Required value was null.");
                  }

                  UseCaseSettings strictSettings = existingUseCase.currentConfig;
                  Boolean valueOf3 = Boolean.FALSE;
                  Boolean boolValue = (Boolean) strictSettings.retrieveOption(UseCaseConfig.OPTION_STRICT_FRAME_RATE_REQUIRED, valueOf3);
                  Objects.requireNonNull(boolValue);
                  boolean bool = boolValue;
                  DynamicRange dynamicRange = surfaceSize.dynamicRange;
                  Config implementationOptions = surfaceSize.implementationOptions;
                  // The AttachedSurfaceInfo holds the attached surface's format, size, dynamic
                  // range, capture types, session type and frame rate settings, which the
                  // combination query checks new use cases against.
                  AttachedSurfaceInfo attachedSurfaceInfo = new AttachedSurfaceInfo(surfaceConfig, imageFormat, attachedSize, dynamicRange, captureTypes, implementationOptions, intValue, range1, bool);
                  swConfigs.add(attachedSurfaceInfo);
                  configToUseCase.put(attachedSurfaceInfo, existingUseCase);
                  configToSurfaceSize.put(existingUseCase, surfaceSize);
            }

            Pair newUseCaseConfigs = new Pair<>(configToSurfaceSize, configToUseCase);
            Object secondValue = newUseCaseConfigs.second;
            Intrinsics.checkNotNullExpressionValue(secondValue, "second");
            Map rtn = (Map) secondValue;
            EmptyUseCaseConfigFactory builder = UseCaseConfigFactory.EMPTY;
            // New use cases get extended and camera-default configs from the camera config's
            // factory. The empty factory is used when the option is unset.
            HashMap resolvedConfigs = ConfigResolver.resolveConfigs(latestUseCases,
                  (UseCaseConfigFactory) cameraConfig.retrieveOption(CameraConfigOptions.OPTION_USECASE_CONFIG_FACTORY, builder),
                  (CameraCharacteristicsProvider) this.first, targetFrameRate);
            String cameraIdCopy2 = cameraInfoInternal.getCameraId();
            Intrinsics.checkNotNullExpressionValue(cameraIdCopy2, "getCameraId(...)");
            Map suggestedSpecMap = new LinkedHashMap<>();
            int effectiveSurfaceOccupancy;
            // With no new use cases the combination query is skipped, and the frame rate limit is
            // reported as Integer.MAX_VALUE.
            if (!latestUseCases.isEmpty()) {
                  LinkedHashMap configToUseCaseId = new LinkedHashMap<>();
                  LinkedHashMap configToSupportedSizes = new LinkedHashMap<>();
                  Size noSize = null;
                  Rect sensorRect = null;

                  // A NullPointerException from the sensor rect lookup is swallowed and treated as
                  // having no sensor rect.
                  try {
                        sensorRect = cameraInfoInternal.getSensorRect();
                  } catch (NullPointerException e) {
                        // Without a sensor rect no virtual size is passed on.
                  }

                  // With a sensor rect its size is given to the sorter, and otherwise the sorter
                  // gets null.
                  Size specVirtualSize = sensorRect != null ? Rects.toSize(sensorRect) : noSize;
                  SupportedOutputSizesSorter sizesSorter = new SupportedOutputSizesSorter(cameraInfoInternal, specVirtualSize);
                  boolean validationHasSessionCount = false;

                  // Each new use case must have a resolved config pair, or the loop throws. The
                  // merged config is the key for both the use case lookup and its sorted candidate
                  // sizes.
                  for (UseCase useCase : (ArrayList<UseCase>) latestUseCases) {
                        Object obj = resolvedConfigs.get(useCase);
                        if (obj == null) {
                              throw new IllegalArgumentException("Required value was null.");
                        }

                        ConfigPair configPair = (ConfigPair) obj;
                        UseCaseConfig newConfig = useCase.mergeConfigs(cameraInfoInternal, configPair.extendedConfig, configPair.cameraDefaultConfig);
                        Intrinsics.checkNotNullExpressionValue(newConfig, "mergeConfigs(...)");
                        configToUseCaseId.put(newConfig, useCase);
                        configToSupportedSizes.put(newConfig, sizesSorter.getSortedSupportedOutputSizes(newConfig));
                        // A capture type of 2 on any new config turns on this flag for the
                        // combination query.
                        if (newConfig.getCaptureType() == 2) {
                              validationHasSessionCount = true;
                        }
                  }

                  SurfaceCombinationCache cacheValue = (SurfaceCombinationCache) this.second;
                  if (cacheValue == null) {
                        throw new IllegalStateException("Required value was null.");
                  }

                  Set rtnCopy = rtn.keySet();
                  // The attached surfaces are passed in the insertion order of the LinkedHashMap.
                  ArrayList combinationList = new ArrayList<>(rtnCopy);
                  boolean isStrictFrameRateNeeded = false;

                  // One use case that needs a strict frame rate is enough to make the whole query
                  // strict, so the loop stops at the first match.
                  for (UseCase useCase1 : (ArrayList<UseCase>) latestUseCases) {
                        if (ConfigResolver.requiresStrictFrameRate(useCase1)) {
                              isStrictFrameRateNeeded = true;
                              break;
                        }
                  }

                  Preconditions.checkArgument("No new use cases to be bound.", !configToSupportedSizes.isEmpty());
                  SupportedSurfaceCombination supportedConfig = (SupportedSurfaceCombination) cacheValue.combinationsByCameraId.get(cameraIdCopy2);
                  boolean hasSupportedConfig = supportedConfig != null;
                  Preconditions.checkArgument("No such camera id in supported combination list: ".concat(cameraIdCopy2), hasSupportedConfig);
                  // A single query checks the attached surfaces and the new configs together and
                  // returns specs for both.
                  StreamSpecQueryResult combinationCacheEntry = supportedConfig.getSuggestedStreamSpecifications(minSdkVersion, combinationList, configToSupportedSizes, validationHasSessionCount, isStrictFrameRateNeeded, requiresSmoothAutoExposure);

                  // Every new use case must get a spec from the query. A missing one throws
                  // instead of leaving that use case unconfigured.
                  for (Map.Entry it4 : (Set<Map.Entry>) configToUseCaseId.entrySet()) {
                        Object useCaseId = it4.getValue();
                        Object key = it4.getKey();
                        Object specName2 = combinationCacheEntry.useCaseStreamSpecs.get(key);
                        if (specName2 == null) {
                              throw new IllegalArgumentException("Required value was null.");
                        }

                        suggestedSpecMap.put(useCaseId, specName2);
                  }

                  // Suggested specs for attached surfaces replace those use cases' current specs.
                  // Entries whose key is not a known attached surface are skipped.
                  for (Map.Entry effectiveRequestedSize : (Set<Map.Entry>) combinationCacheEntry.attachedSurfaceStreamSpecs.entrySet()) {
                        if (rtn.containsKey(effectiveRequestedSize.getKey())) {
                              Object attachedUseCase = rtn.get(effectiveRequestedSize.getKey());
                              if (attachedUseCase == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                              }

                              suggestedSpecMap.put(attachedUseCase, effectiveRequestedSize.getValue());
                        }
                  }

                  // The result reports the query's maximum supported frame rate.
                  effectiveSurfaceOccupancy = combinationCacheEntry.maxSupportedFrameRate;
            } else {
                  effectiveSurfaceOccupancy = Integer.MAX_VALUE;
            }

            Object obj7 = newUseCaseConfigs.first;
            Intrinsics.checkNotNullExpressionValue(obj7, "first");
            Map streamSpecs = (Map) obj7;
            // Current specs are copied first and suggestions are added with putAll, so a use case
            // that appears in both ends up with the suggested spec.
            AbstractMap resultValue = new LinkedHashMap<>(streamSpecs);
            resultValue.putAll(suggestedSpecMap);
            return new SuggestedStreamSpecs(effectiveSurfaceOccupancy, resultValue);
      }

      public SettableImageProxy wrapImage(final ImageProxy image) {
            // A null image returns null and leaves the pending request in place, so it still tags
            // the next real image.
            if (image == null) {
                  return null;
            }
            TagBundle rtn;
            // Without a pending request the image carries TagBundle.EMPTY. Otherwise the bundle
            // maps the request's tag key to the id of its first stage.
            if (this.second == null) {
                  rtn = TagBundle.EMPTY;
            } else {
                  CaptureRequest request = (CaptureRequest) this.second;
                  ArrayMap result = new ArrayMap<>();
                  result.put(request.tagBundleKey, request.stageIds.get(0));
                  rtn = new TagBundle(result);
            }

            // The pending request is used once. Clearing it here means only the first image after
            // it is stored carries its tag.
            this.second = null;
            // The wrapped proxy keeps the reader's image and timestamp, has its size taken from
            // the image, and carries the chosen tag bundle.
            return new SettableImageProxy(image, new Size(image.getWidth(), image.getHeight()), new CaptureImageInfo(new ImmutableImageInfo(null, rtn, image.getImageInfo().getTimestamp())));
      }

      /**
       * Builds an Extensions value whose order and contents match the addExtension calls. The
       * table in first is looked up in the order kept by the vector in second.
       */
      public Extensions generateExtensions() {
            Vector hashMap = (Vector) this.second;
            int oidCount = hashMap.size();
            Extension[] ordering = new Extension[oidCount];

            // All lookups finish before the output is built, and an OID missing from the table
            // gives a null slot that fails at ext.oid below.
            for (int i4 = 0; i4 != hashMap.size(); ++i4) {
                  ordering[i4] = (Extension) ((Hashtable) this.first).get(hashMap.elementAt(i4));
            }

            Extensions generator = new Extensions();
            generator.extensions = new Hashtable();
            generator.ordering = new Vector();

            // A fresh Hashtable and Vector are built, so later addExtension calls do not change
            // the returned value.
            for (int i5 = 0; i5 != oidCount; ++i5) {
                  Extension ext = ordering[i5];
                  generator.ordering.addElement(ext.oid);
                  generator.extensions.put(ext.oid, ext);
            }

            return generator;
      }

      @Override
      public void onError(final Exception error) {
            ((Result) this.first).onError(error);
      }

      /**
       * Combines the session configs of use cases that are both active and attached, in insertion
       * order, and logs their names with the camera id from first.
       */
      public ValidatingBuilder getActiveAndAttachedBuilder() {
            ValidatingBuilder defaultConfig = new ValidatingBuilder();
            ArrayList activeAndAttachedUseCases = new ArrayList();

            for (Map.Entry cameraAndUseCase : (Set<Map.Entry>) ((LinkedHashMap) this.second).entrySet()) {
                  UseCaseAttachInfo useCaseAttachState = (UseCaseAttachInfo) cameraAndUseCase.getValue();
                  // Both flags are needed. An attached use case that is not active is left out
                  // here but included by getAttachedBuilder.
                  if (useCaseAttachState.active && useCaseAttachState.attached) {
                        String useCaseName = (String) cameraAndUseCase.getKey();
                        defaultConfig.add(useCaseAttachState.sessionConfig);
                        activeAndAttachedUseCases.add(useCaseName);
                  }
            }

            Logger.debug("UseCaseAttachState", "Active and attached use case: " + activeAndAttachedUseCases + " for camera: " + (String) this.first);
            return defaultConfig;
      }

      /**
       * Like getActiveAndAttachedBuilder, but the active flag is ignored.
       */
      public ValidatingBuilder getAttachedBuilder() {
            ValidatingBuilder defaultConfig = new ValidatingBuilder();
            ArrayList allUseCases = new ArrayList();

            for (Map.Entry cameraAndUseCase : (Set<Map.Entry>) ((LinkedHashMap) this.second).entrySet()) {
                  UseCaseAttachInfo useCaseAttachState = (UseCaseAttachInfo) cameraAndUseCase.getValue();
                  if (useCaseAttachState.attached) {
                        defaultConfig.add(useCaseAttachState.sessionConfig);
                        allUseCases.add((String) cameraAndUseCase.getKey());
                  }
            }

            Logger.debug("UseCaseAttachState", "All use case: " + allUseCases + " for camera: " + (String) this.first);
            return defaultConfig;
      }

      /**
       * The result is an unmodifiable view of a new list, so later attach changes do not show in
       * it.
       */
      public Collection getAttachedSessionConfigs() {
            ArrayList attachedUseCases = new ArrayList();

            for (Map.Entry cameraAndUseCase : (Set<Map.Entry>) ((LinkedHashMap) this.second).entrySet()) {
                  if (((UseCaseAttachInfo) cameraAndUseCase.getValue()).attached) {
                        attachedUseCases.add(((UseCaseAttachInfo) cameraAndUseCase.getValue()).sessionConfig);
                  }
            }

            return Collections.unmodifiableCollection(attachedUseCases);
      }

      /**
       * Same filtering as getAttachedSessionConfigs, but returns each attached use case's
       * UseCaseConfig.
       */
      public Collection getAttachedUseCaseConfigs() {
            ArrayList attachedUseCaseNames = new ArrayList();

            for (Map.Entry cameraAndUseCase : (Set<Map.Entry>) ((LinkedHashMap) this.second).entrySet()) {
                  if (((UseCaseAttachInfo) cameraAndUseCase.getValue()).attached) {
                        attachedUseCaseNames.add(((UseCaseAttachInfo) cameraAndUseCase.getValue()).useCaseConfig);
                  }
            }

            return Collections.unmodifiableCollection(attachedUseCaseNames);
      }

      /**
       * Kind 15 prints its two slots as lower and upper insets. Every other kind uses Object's
       * default form.
       */
      @Override
      public String toString() {
            switch (this.kind) {
                  case 15:
                        return "Bounds{lower=" + (Insets) this.first + " upper=" + (Insets) this.second + "}";
                  default:
                        return super.toString();
            }
      }

      /**
       * The loader lookup runs under the lock, so concurrent callers do not repeat a failing class
       * lookup. The constructor is invoked outside the lock.
       */
      public Extractor createExtractor(final Object... params) {
            AtomicBoolean failed = (AtomicBoolean) this.second;
            Constructor constructor;
            // After one ClassNotFoundException the flag stays set, and every later call returns
            // null without trying the loader again.
            synchronized (failed) {
                  if (failed.get()) {
                        constructor = null;
                  } else {
                        try {
                              constructor = ((CameraTaskDispatcher) this.first).loadExtractor();
                        } catch (ClassNotFoundException ignored) {
                              // Remember the missing class so later calls skip the lookup.
                              failed.set(true);
                              constructor = null;
                        } catch (Exception e) {
                              // Any other loading failure is rethrown on each call and does not
                              // set the flag, so the next call tries again.
                              throw new RuntimeException("Error instantiating extension", e);
                        }
                  }
            }

            if (constructor == null) {
                  return null;
            } else {
                  try {
                        // A null return means the extractor is not available. A constructor that
                        // is present but throws is reported as IllegalStateException.
                        return (Extractor) constructor.newInstance(params);
                  } catch (Exception e) {
                        throw new IllegalStateException("Unexpected error creating extractor", e);
                  }
            }
      }

      /**
       * An unknown name counts as not attached instead of throwing.
       */
      public boolean isUseCaseAttached(final String useCaseName) {
            LinkedHashMap linkedHashMap = (LinkedHashMap) this.second;
            if (!linkedHashMap.containsKey(useCaseName)) {
                  return false;
            }

            return ((UseCaseAttachInfo) linkedHashMap.get(useCaseName)).attached;
      }

      public void flushPendingEvents() {
            // With no event sink, events stay queued in second until a later call finds one.
            if (this.first == null) {
                  return;
            }

            ArrayList pendingEvents = (ArrayList) this.second;

            // Error events go to the sink's error channel with code "VideoError" and their
            // message. Every other element is cast to VideoEvent and sent as a success.
            for (Object event : pendingEvents) {
                  if (event instanceof VideoErrorEvent) {
                        VideoErrorEvent error = (VideoErrorEvent) event;
                        EventChannelHolder eventHandler = (EventChannelHolder) this.first;
                        eventHandler.sink.error("VideoError", error.message, null);
                  } else {
                        EventChannelHolder eventHandler = (EventChannelHolder) this.first;
                        VideoEvent event1 = (VideoEvent) event;
                        eventHandler.sink.success(event1);
                  }
            }

            // The queue is cleared only after every event was sent. An exception from the sink
            // leaves all the events queued for the next flush, including ones already sent.
            pendingEvents.clear();
      }

      public void deliverResult(final CaptureOutcome captureResult) {
            int status = captureResult.status;
            SerialExecutor executor = (SerialExecutor) this.second;
            PkiKeyManager resultHandler = (PkiKeyManager) this.first;
            // Status 0 sends the result to the handler. Any other status is passed on as an error
            // dispatch that carries the status code. Both run on the executor in second, not on
            // the calling thread.
            if (status == 0) {
                  executor.execute(new ResultTask(3, resultHandler, captureResult.result));
            } else {
                  executor.execute(new ErrorDispatch(status, 1, resultHandler));
            }
      }

      /**
       * New entries go to index 0, so the list is newest first. The observer receives the whole
       * list after each insert.
       */
      public void addFirstEntry(final HistoryEntry event) {
            ArrayList events = (ArrayList) this.first;
            events.add(0, event);
            ((ListObserver) this.second).update(events);
      }

      /**
       * first holds the track types and second the sample queues, as parallel arrays. For example,
       * types {1, 2} and trackType 2 match index 1 and return the second queue.
       */
      public TrackOutput getTrackOutput(final int trackType) {
            int i4 = 0;

            // The first matching index wins, so for a repeated type only the earlier queue is
            // used.
            while (true) {
                  int[] trackTypes = (int[]) this.first;
                  if (i4 >= trackTypes.length) {
                        MediaLog.error("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);
                        // An unknown type is logged and gets a discarding output, so its samples
                        // are dropped instead of causing an error.
                        return new DiscardingTrackOutput();
                  }

                  if (trackType == trackTypes[i4]) {
                        break;
                  }

                  i4 += 1;
            }

            return ((SampleQueue[]) this.second)[i4];
      }
}
