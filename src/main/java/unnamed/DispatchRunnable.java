/*
 * Bundles many small deferred tasks into one Runnable: a constructor stores an integer kind and up
 * to three objects, and run() switches on the kind, casts the three slots to the types that branch
 * expects and performs its action. The tasks deliver results or errors to callbacks, register
 * audio callbacks before capture starts, send channel requests and complete their futures, load an
 * emoji font, stop or flush a video codec and move the encoder to its next state, build a new
 * encoder session for a surface request, and serve file operations on a persisted document tree.
 * Kinds 16 and 17 report their outcome, success or failure, by posting to the handler's
 * mainHandler rather than by throwing. Each slot's meaning depends entirely on the kind, so a
 * caller must pass objects of the types that branch casts to, or run() fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.util.Range;
import android.util.Size;

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import com.studstorage.stud_storage.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(): values 0 to 18 each have their own case, and any other value
     * falls to the default branch, which cancels a surface update.
     */
    public final int kind;
    /**
     * Slot whose type depends on kind, for example a Throwable for kinds 0 and 11, a TrackSink for
     * kinds 3 and 4, or an AtomicBoolean for the default branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        // Scratch values used only by kind 5's search: i walks the list and match keeps the first
        // match, staying null when no entry matches.
        int i = 0;
        Object match = null;
        switch (this.kind) {
            case 0:
                // Kind 0 reports exactly one outcome: a non-null Throwable goes to onError even
                // when a list is also present, and only a null Throwable sends the list to
                // onResult.
                Throwable error = (Throwable) this.first;
                ResultHolder resultHolder = (ResultHolder) this.second;
                List list = (List) this.third;
                if (error != null) {
                    resultHolder.callback.onError(error);
                    return;
                } else {
                    resultHolder.callback.onResult(list);
                    return;
                }
            case 1:
                AudioRecordHolder audioRecordHolder = (AudioRecordHolder) this.first;
                Executor executor = (Executor) this.second;
                MethodInvocation callback = (MethodInvocation) this.third;
                // Registration is accepted only while the state ordinal is 0; ordinals 1 and 2 are
                // reported through Logs.report and leave the old callback in place, and any other
                // ordinal is ignored without a message.
                int ordinal = audioRecordHolder.state.ordinal();
                if (ordinal == 0) {
                    audioRecordHolder.callbackExecutor = executor;
                    audioRecordHolder.callback = callback;
                    return;
                } else if (ordinal == 1 || ordinal == 2) {
                    Logs.report("The audio recording callback must be registered before the audio source is started.");
                    return;
                } else {
                    return;
                }
            case 2:
                AudioStreamHolder streamHolder = (AudioStreamHolder) this.first;
                AudioCallback audioCallback = (AudioCallback) this.second;
                SerialExecutor callbackExecutor = (SerialExecutor) this.third;
                AudioStreamImpl audioStreamImpl = streamHolder.audioStream;
                // Throws if the stream has already started or has been released, so the callback
                // and its executor can only be swapped while the stream is idle.
                Checks.checkState("AudioStream can not be started when setCallback.", !audioStreamImpl.started.get());
                audioStreamImpl.checkNotReleased();
                audioStreamImpl.callback = audioCallback;
                audioStreamImpl.callbackExecutor = callbackExecutor;
                // From API 29 the recording callback is moved to the new executor: a registered
                // listener is unregistered first so it is never registered twice, the same
                // listener object is reused and only created when none exists, and it is then
                // registered again. Below API 29 only the two fields above change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AudioRouteListener audioRouteListener = audioStreamImpl.recordingCallback;
                    if (audioRouteListener != null) {
                        AudioRecordHelper.unregisterCallback(audioStreamImpl.audioRecord, audioRouteListener);
                    }
                    if (audioStreamImpl.recordingCallback == null) {
                        audioStreamImpl.recordingCallback = new AudioRouteListener(audioStreamImpl);
                    }
                    AudioRecordHelper.registerCallback(audioStreamImpl.audioRecord, callbackExecutor, audioStreamImpl.recordingCallback);
                    return;
                }
                return;
            case 3:
                TrackSink trackSink = (TrackSink) this.first;
                Source source = (Source) this.second;
                ValueConsumer consumer = (ValueConsumer) this.third;
                // Kinds 3 and 4 differ only in the consumer: the source is mapped first, then the
                // sink gets either a value consumer or an error consumer.
                trackSink.send(Mapper.map(source), consumer);
                return;
            case 4:
                TrackSink trackSink2 = (TrackSink) this.first;
                Source source2 = (Source) this.second;
                ErrorConsumer consumer2 = (ErrorConsumer) this.third;
                trackSink2.sendError(Mapper.map(source2), consumer2);
                return;
            case 5:
                ArrayList entries = (ArrayList) this.first;
                Filter filter = (Filter) this.second;
                String key = (String) this.third;
                try {
                    int size = entries.size();
                    // Linear search for the first entry with the wanted key; later entries with
                    // the same key are never reached, and when nothing matches match stays null
                    // and the task ends without removing anything.
                    while (i < size) {
                        Object next = entries.get(i);
                        i++;
                        if (Intrinsics.areEqual(((Entry) next).key(), key)) {
                            match = next;
                            break;
                        }
                    }
                    Entry entry = (Entry) match;
                    if (entry != null) {
                        Subscription subscription = entry.subscription();
                        if (subscription != null) {
                            // Removes the filter from the matching entry's subscription; an entry
                            // without a subscription is skipped.
                            subscription.remove(filter);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (IllegalArgumentException unused) {
                    return;
                }
            case 6:
                ChannelRunner channelRunner = (ChannelRunner) this.first;
                Request request = (Request) this.second;
                CompletableFutureHolder completableFutureHolder = (CompletableFutureHolder) this.third;
                // Kind 6 turns a synchronous send into a future outcome: success completes the
                // holder with null, and a RuntimeException completes it exceptionally instead of
                // propagating, while an Error still escapes run().
                try {
                    channelRunner.channel.send(request);
                    completableFutureHolder.set(null);
                    return;
                } catch (RuntimeException e) {
                    completableFutureHolder.setException(e);
                    return;
                }
            case 7:
                ChannelRunner channelRunner2 = (ChannelRunner) this.first;
                Runnable onSuccess = (Runnable) this.second;
                Runnable onError = (Runnable) this.third;
                // The choice is made from isActive as it stands when the task runs, not when it
                // was created, so a channel that became inactive in between gets onError.
                if (channelRunner2.isActive) {
                    onSuccess.run();
                    return;
                } else {
                    onError.run();
                    return;
                }
            case 8:
                ChannelSession channelSession = (ChannelSession) this.first;
                Request request2 = (Request) this.second;
                CompletableFutureHolder completableFutureHolder2 = (CompletableFutureHolder) this.third;
                try {
                    // Same pattern as kind 6, but the request goes through a ChannelSession's
                    // channel.
                    channelSession.channel.send(request2);
                    completableFutureHolder2.set(null);
                    return;
                } catch (RuntimeException e2) {
                    completableFutureHolder2.setException(e2);
                    return;
                }
            case 9:
                ChannelSession channelSession2 = (ChannelSession) this.first;
                Runnable onSuccess2 = (Runnable) this.second;
                Runnable onError2 = (Runnable) this.third;
                if (channelSession2.isActive) {
                    onSuccess2.run();
                    return;
                } else {
                    onError2.run();
                    return;
                }
            case 10:
                EmojiInitializer emojiInitializer = (EmojiInitializer) this.first;
                InitCallback initCallback = (InitCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    // A null provider result is turned into a RuntimeException so that it reaches
                    // the same failure path as any other error below.
                    FontRequestResult fontsResult = FontProviders.create(emojiInitializer.context);
                    if (fontsResult == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontRequestCallbackHolder fontRequestCallbackHolder = fontsResult.loader;
                    // The executor is set while holding the loader's lock, and this happens before
                    // load() starts, so code that reads it under that lock sees the pool the
                    // callback will use.
                    synchronized (fontRequestCallbackHolder.lock) {
                        fontRequestCallbackHolder.executor = threadPoolExecutor;
                    }
                    fontsResult.loader.load(new LoadCallback(initCallback, threadPoolExecutor));
                    return;
                } catch (Throwable th2) {
                    initCallback.onFailed(th2);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 11:
                ((RecorderListener) this.second).onEncodeError(new RecorderError((String) this.third, (Throwable) this.first));
                return;
            case 12:
                VideoEncoder videoEncoder = (VideoEncoder) this.first;
                ArrayList pendingData = (ArrayList) this.second;
                Runnable onEncoded = (Runnable) this.third;
                // Codec handling is skipped when the encoder is in ERROR. Surface input that is
                // not force-stopped and has no StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
                // is stopped or flushed depending on preferStop, and codecFlushed is set in both
                // of those cases; every other case calls stop() and leaves codecFlushed unchanged.
                if (videoEncoder.state != EncoderState.ERROR) {
                    if (!pendingData.isEmpty()) {
                        CameraLog.debug(videoEncoder.tag, "encoded data and input buffers are returned");
                    }
                    if (videoEncoder.input instanceof SurfaceEncoder && !videoEncoder.forceStop
                            && QuirkRegistry.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        if (videoEncoder.preferStop) {
                            CameraLog.debug(videoEncoder.tag, "mMediaCodec.stop()");
                            videoEncoder.mediaCodec.stop();
                        } else {
                            CameraLog.debug(videoEncoder.tag, "mMediaCodec.flush()");
                            videoEncoder.mediaCodec.flush();
                        }
                        videoEncoder.codecFlushed = true;
                    } else {
                        CameraLog.debug(videoEncoder.tag, "mMediaCodec.stop()");
                        videoEncoder.mediaCodec.stop();
                    }
                }
                // Runs even when the encoder is in ERROR, and only after the codec has been
                // stopped or flushed.
                onEncoded.run();
                // The state is read after onEncoded has run, so any state set by that callback
                // decides what happens next.
                EncoderState encoderState = videoEncoder.state;
                // Pending release ends here. Every other state goes back to CONFIGURED, and
                // start() follows only for PENDING_START or PENDING_START_PAUSED. For example,
                // PENDING_START_PAUSED gives CONFIGURED, then start(), then pause(), while
                // PENDING_START stops after start().
                if (encoderState == EncoderState.PENDING_RELEASE) {
                    videoEncoder.release();
                    return;
                }
                // A codec that was flushed is not reset, so its existing configuration is kept for
                // the next start.
                if (!videoEncoder.codecFlushed) {
                    videoEncoder.reset();
                }
                videoEncoder.setState(EncoderState.CONFIGURED);
                if (encoderState != EncoderState.PENDING_START && encoderState != EncoderState.PENDING_START_PAUSED) {
                    return;
                }
                videoEncoder.start();
                if (encoderState != EncoderState.PENDING_START_PAUSED) {
                    return;
                }
                videoEncoder.pause();
                return;
            case 13:
                CallbackRegistry callbackRegistry = (CallbackRegistry) this.first;
                Listener observer = (Listener) this.second;
                Executor executor2 = (Executor) this.third;
                // Both getClass() calls act as null checks: a null observer or executor throws
                // NullPointerException before the map is changed.
                observer.getClass();
                executor2.getClass();
                // Registering an observer a second time replaces its executor instead of adding a
                // second entry.
                callbackRegistry.listeners.put(observer, executor2);
                Snapshot snapshot = callbackRegistry.lastValue;
                // The new observer is sent the last stored value right away on its own executor,
                // without waiting for the next change.
                executor2.execute(new Notify(27, observer, snapshot));
                return;
            case 14:
                EncoderHolder encoderHolder = (EncoderHolder) this.first;
                Executor executor3 = (Executor) this.second;
                RecorderListener listener3 = (RecorderListener) this.third;
                VideoEncoder videoEncoder2 = encoderHolder.encoder;
                // Kind 14 notifies the listener only while the encoder is not in ERROR; an
                // executor that rejects the task is logged and does not fail run().
                if (videoEncoder2.state != EncoderState.ERROR) {
                    try {
                        Objects.requireNonNull(listener3);
                        executor3.execute(new Dispatch(listener3, 1));
                        return;
                    } catch (RejectedExecutionException e3) {
                        CameraLog.error(videoEncoder2.tag, "Unable to post to the supplied executor.", e3);
                        return;
                    }
                }
                return;
            case 15:
                SessionHolder sessionHolder = (SessionHolder) this.first;
                SurfaceRequestHolder surfaceRequestHolder = (SurfaceRequestHolder) this.second;
                ClockSource clockSource = (ClockSource) this.third;
                // A request that has already been serviced is always ignored. Otherwise the
                // current session's state ordinal decides: 0, 2 and 4 accept it, 1 and 3 ignore it
                // only when the session already holds this same request and the recorder does not
                // want a restart, and any other ordinal throws IllegalStateException.
                boolean ignoreRequest = surfaceRequestHolder.surfaceRequest.servicedFuture.isDone();
                if (!ignoreRequest) {
                    EncoderSession oldVideoEncoderSession = sessionHolder.recorder.encoderSession;
                    int sessionOrdinal = oldVideoEncoderSession.state.ordinal();
                    switch (sessionOrdinal) {
                        case 0:
                        case 2:
                        case 4:
                            break;
                        case 1:
                        case 3:
                            // A request already bound to the current session is kept unless the recorder asks for a new one
                            ignoreRequest = oldVideoEncoderSession.surfaceRequest == surfaceRequestHolder
                                    && !sessionHolder.recorder.shouldRestartSession();
                            break;
                        default:
                            throw new IllegalStateException("State " + oldVideoEncoderSession.state + " is not handled");
                    }
                }
                // An ignored request is only logged; the existing session and its recording are
                // left as they are.
                if (ignoreRequest) {
                    CameraLog.warn("Recorder", "Ignore the SurfaceRequest " + surfaceRequestHolder + " isServiced: " + surfaceRequestHolder.surfaceRequest.servicedFuture.isDone() + " VideoEncoderSession: " + sessionHolder.recorder.encoderSession + " has been configured with a persistent in-progress recording.");
                    return;
                }
                VideoRecorder recorder = sessionHolder.recorder;
                Logs encoderFactory = recorder.encoderFactory;
                SerialExecutor sequentialExecutor = recorder.sequentialExecutor;
                Executor ioExecutor = recorder.executor;
                // The new session uses the recorder's encoder factory, sequential executor and
                // general executor, and it is created before the old session is replaced.
                EncoderSession videoEncoderSession = new EncoderSession(encoderFactory, sequentialExecutor, ioExecutor);
                EncoderProfilesHolder encoderProfilesHolder = (EncoderProfilesHolder) VideoRecorder.currentValue(sessionHolder.recorder.mediaSpecSource);
                Request dynamicRange = surfaceRequestHolder.request;
                // Combines the recorder's video capabilities, the request's dynamic range and the
                // current media spec profiles into one resolved mime type and an optional encoder
                // profile.
                ResolvedConfig resolvedConfig = ConfigResolver.resolve(sessionHolder.recorder.videoCapabilities, dynamicRange, encoderProfilesHolder);
                VideoSpecification videoSpec = encoderProfilesHolder.videoSpec;
                Size resolution = surfaceRequestHolder.resolution;
                Range frameRateRange = surfaceRequestHolder.frameRateRange;
                EncoderProfile encoderProfile = resolvedConfig.encoderProfile;
                SettingsSupplier settingsProvider;
                // When a profile was resolved, a profile-based supplier receives the same inputs
                // plus that profile; otherwise the default supplier is built from the mime type,
                // clock, video spec, resolution, dynamic range and frame rate range alone.
                if (encoderProfile != null) {
                    String mimeType = resolvedConfig.mimeType;
                    ProfileSettingsSupplier profileSupplier = new ProfileSettingsSupplier();
                    settingsProvider = profileSupplier;
                    profileSupplier.mimeType = mimeType;
                    profileSupplier.inputTimebase = clockSource;
                    profileSupplier.videoSpec = videoSpec;
                    profileSupplier.surfaceSize = resolution;
                    profileSupplier.encoderProfile = encoderProfile;
                    profileSupplier.dynamicRange = dynamicRange;
                    profileSupplier.expectedFrameRate = frameRateRange;
                } else {
                    settingsProvider = new DefaultSettingsSupplier(resolvedConfig.mimeType, clockSource, videoSpec, resolution, dynamicRange, frameRateRange);
                }
                Settings settings = settingsProvider.get();
                boolean dataSpaceQuirkEnabled = sessionHolder.recorder.dataSpaceQuirkEnabled;
                // Fallback data space: only when the settings leave the data space UNSPECIFIED,
                // the recorder has the quirk flag enabled and MediaCodecDefaultDataSpaceQuirk is
                // present, are all fields copied into a builder and the data space alone replaced
                // by BT709; in every other case the settings are used unchanged.
                if (Intrinsics.areEqual(settings.dataSpace, DataSpace.UNSPECIFIED)) {
                    MediaCodecDefaultDataSpaceQuirk defaultDataSpaceQuirk = (MediaCodecDefaultDataSpaceQuirk) QuirkRegistry.quirks.get(MediaCodecDefaultDataSpaceQuirk.class);
                    if (dataSpaceQuirkEnabled && defaultDataSpaceQuirk != null) {
                        DataSpace fallbackDataSpace = DataSpace.BT709;
                        SettingsBuilder builder = new SettingsBuilder();
                        builder.mimeType = settings.mimeType;
                        builder.profile = settings.profile;
                        builder.inputTimebase = settings.inputTimebase;
                        builder.resolution = settings.resolution;
                        builder.colorFormat = settings.colorFormat;
                        builder.dataSpace = settings.dataSpace;
                        builder.captureFrameRate = settings.captureFrameRate;
                        builder.encodeFrameRate = settings.encodeFrameRate;
                        builder.iFrameInterval = settings.iFrameInterval;
                        builder.bitrate = settings.bitrate;
                        builder.dataSpace = fallbackDataSpace;
                        settings = builder.build();
                    }
                }
                // The recorder records the final settings, including any data space fallback,
                // before the session is configured with them.
                sessionHolder.recorder.encoderSettings = settings;
                ResultFuture videoEncoderSessionListenableFuture;
                // configure() is valid only on a session whose state ordinal is 0; any other state
                // yields a failed future instead of throwing, so the callback below still runs.
                if (videoEncoderSession.state.ordinal() != 0) {
                    String message = "configure() shouldn't be called in " + videoEncoderSession.state;
                    IllegalStateException stateException = new IllegalStateException(message);
                    videoEncoderSessionListenableFuture = new FailedFuture(stateException, 1);
                } else {
                    // The session is marked INITIALIZING and bound to this request before its
                    // futures exist, so a later request check sees the new binding.
                    videoEncoderSession.state = EncoderSessionState.INITIALIZING;
                    videoEncoderSession.surfaceRequest = surfaceRequestHolder;
                    CameraLog.debug("VideoEncoderSession", "Create VideoEncoderSession: " + videoEncoderSession);
                    // The released and ready-to-release futures are each paired with a completer
                    // that the session keeps, so the session itself can complete them later; a
                    // failure while wiring a completer fails its future at once.
                    CompletableFutureHolder releasedCompleter = new CompletableFutureHolder();
                    releasedCompleter.cancellationFuture = new PendingFuture();
                    CompleterFuture releasedFuture = new CompleterFuture(releasedCompleter);
                    releasedCompleter.future = releasedFuture;
                    releasedCompleter.tag = FutureAttacher.class;
                    try {
                        videoEncoderSession.releasedCompleter = releasedCompleter;
                        releasedCompleter.tag = "ReleasedFuture " + videoEncoderSession;
                    } catch (Exception e4) {
                        releasedFuture.setException(e4);
                    }
                    videoEncoderSession.releasedFuture = releasedFuture;
                    CompletableFutureHolder readyToReleaseCompleter = new CompletableFutureHolder();
                    readyToReleaseCompleter.cancellationFuture = new PendingFuture();
                    CompleterFuture readyToReleaseFuture = new CompleterFuture(readyToReleaseCompleter);
                    readyToReleaseCompleter.future = readyToReleaseFuture;
                    readyToReleaseCompleter.tag = FutureAttacher.class;
                    try {
                        videoEncoderSession.readyToReleaseCompleter = readyToReleaseCompleter;
                        readyToReleaseCompleter.tag = "ReadyToReleaseFuture " + videoEncoderSession;
                    } catch (Exception e5) {
                        readyToReleaseFuture.setException(e5);
                    }
                    videoEncoderSession.readyToReleaseFuture = readyToReleaseFuture;
                    // Configuration runs as a ConfigureTask with a session callback on the
                    // session's executor; callers get a wrapper that does not pass cancellation
                    // on, so cancelling it does not cancel the configuration.
                    CompleterFuture configureFuture = FutureAdapter.getFuture(new ConfigureTask(videoEncoderSession, surfaceRequestHolder, settings));
                    FutureUtils.addCallback(configureFuture, new SessionCallback(videoEncoderSession, 24), (Executor) videoEncoderSession.executor);
                    videoEncoderSessionListenableFuture = FutureUtils.nonCancellationPropagating(configureFuture);
                }
                VideoRecorder recorder2 = sessionHolder.recorder;
                // The new session replaces the old one even when configure() failed, and the
                // MethodInvocation callback then handles the result on the recorder's sequential
                // executor.
                recorder2.encoderSession = videoEncoderSession;
                FutureUtils.addCallback(videoEncoderSessionListenableFuture, new MethodInvocation(22, sessionHolder, videoEncoderSession, false), recorder2.sequentialExecutor);
                return;
            case 16:
                DocumentTreeHandler documentHandler = (DocumentTreeHandler) this.first;
                final Uri uri = (Uri) this.second;
                final PreviewListener listener4 = (PreviewListener) this.third;
                try {
                    // Kind 16 persists access to the chosen tree, then releases every other
                    // persisted grant so that only this Uri stays granted. It posts the access
                    // information for the Uri, and any exception is posted to the same listener
                    // instead.
                    final Context context = (MainActivity) documentHandler.first;
                    context.getContentResolver().takePersistableUriPermission(uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // The list is read after the new grant is taken, and comparing each entry with
                    // uri keeps that grant while every other one is released.
                    for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
                        if (!Intrinsics.areEqual(permission.getUri(), uri)) {
                            context.getContentResolver().releasePersistableUriPermission(permission.getUri(),
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                    }
                    Map accessInfo = documentHandler.describeTree(uri);
                    ((Handler) documentHandler.third).post(new MessagePost(26, listener4, accessInfo));
                    return;
                } catch (Exception exception) {
                    ((Handler) documentHandler.third).post(new MessagePost(27, listener4, exception));
                    return;
                }
            case 17:
                // Kind 17 reads its slots as a method call, a DocumentTreeHandler and a Callback;
                // see runFileOperation.
                runFileOperation();
                return;
            case 18:
                ((DocumentTreeHandler) this.first).sendSurfaceOutput((ChannelCallbackHolder) this.second, (Map.Entry) this.third);
                return;
            default:
                AtomicBoolean wasCancelled = (AtomicBoolean) this.first;
                FrameCallback frameCallback = (FrameCallbackImpl) this.second;
                CameraEventListener listener5 = (CameraEventListener) this.third;
                // Must run on the main thread, otherwise checkState fails before anything changes.
                // The cancelled flag is set first, then the listener is removed from both the
                // owner's list and the pending list; ArrayList.remove drops only its first
                // occurrence.
                Checks.checkState("Surface update cancellation should only occur on main thread.", Threads.isMainThread());
                wasCancelled.set(true);
                frameCallback.owner.listeners.remove(listener5);
                frameCallback.pendingListeners.remove(listener5);
                return;
        }
    }

    /**
     * General constructor: the three objects go to first, second and third in argument order, and
     * the kind comes last.
     */
    public DispatchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes the kind at 8, matching the ChannelSession branch of run().
     */
    public DispatchRunnable(ChannelSession session, Request request, CompletableFutureHolder completer) {
        this.kind = 8;
        this.first = session;
        this.second = request;
        this.third = completer;
    }

    /**
     * Fixes the kind at 6, matching the ChannelRunner branch of run().
     */
    public DispatchRunnable(ChannelRunner runner, Request request, CompletableFutureHolder completer) {
        this.kind = 6;
        this.first = runner;
        this.second = request;
        this.third = completer;
    }

    /**
     * The caller supplies the kind; run() casts the last object to ValueConsumer for kind 3 and to
     * ErrorConsumer for kind 4, so other kinds do not fit these types.
     */
    public DispatchRunnable(TrackSink sink, Mapper mapper, Source source, Object consumer, int kind) {
        this.kind = kind;
        this.first = sink;
        this.second = source;
        this.third = consumer;
    }

    /**
     * Always kind 11; the Throwable goes to first and the message to third, the slots run() reads
     * for the RecorderError.
     */
    public DispatchRunnable(RecorderListener listener, int i, String message, Throwable cause) {
        this.kind = 11;
        this.second = listener;
        this.third = message;
        this.first = cause;
    }

    /**
     * Runs one file operation on a document tree. The "token" argument is parsed as the tree Uri
     * and must pass hasAccess, the path is read, then the method name picks the operation. Each
     * branch posts its result to the main handler; failures are posted too, as CallbackPost 1 for
     * a refused Uri, MessagePost 29 for a SecurityException and ErrorPost for any other Exception,
     * and an unknown method name gets CallbackPost 0.
     */
    private final void runFileOperation() {
        MethodInvocation call = (MethodInvocation) this.first;
        DocumentTreeHandler handler = (DocumentTreeHandler) this.second;
        final Context context = (MainActivity) handler.first;
        final Handler mainHandler = (Handler) handler.third;
        final Callback callback = (Callback) this.third;
        try {
            Object token = call.argument("token");
            // getClass() acts as a null check: a missing token throws NullPointerException, which
            // the general handler below posts as an ErrorPost.
            token.getClass();
            Uri treeUri = Uri.parse((String) token);
            treeUri.getClass();
            // The access check comes before any file work, so a refused tree is never read or
            // changed.
            if (!handler.hasPersistedPermission(treeUri)) {
                throw new UriNotAllowedException();
            }
            Object pathArgument = call.argument("path");
            // A missing path is replaced by the empty string, so every branch gets a non-null
            // path.
            if (pathArgument == null) {
                pathArgument = "";
            }
            String path = (String) pathArgument;
            String method = (String) call.method;
            // Dispatch on the method name, checked by its hash code first
            int hashCode = method.hashCode();
            // Each hash match is still confirmed with equals(); a name that fails every check here
            // falls through to the exists and downloadFile checks further down.
            if (hashCode != -1406334548) {
                if (hashCode != -867543069) {
                    if (hashCode != -243495139) {
                        if (hashCode != -1335458389) {
                            if (hashCode != 3322014) {
                                if (hashCode != 3357649) {
                                    if (hashCode == 237150348 && method.equals("checkAccess")) {
                                        Map access = handler.describeTree(treeUri);
                                        mainHandler.post(new MessagePost(28, callback, (Serializable) access));
                                        return;
                                    }
                                } else if (method.equals("move")) {
                                    // move needs both "from" and "to"; a missing one throws
                                    // NullPointerException before anything is moved.
                                    Object from = call.argument("from");
                                    from.getClass();
                                    String fromPath = (String) from;
                                    Object to = call.argument("to");
                                    to.getClass();
                                    handler.move(treeUri, fromPath, (String) to);
                                    mainHandler.post(new MessagePost(28, callback, null));
                                    return;
                                }
                            } else if (method.equals("list")) {
                                // list posts an empty list when the directory is not found.
                                // Otherwise it keeps only non-directory children, in the order
                                // listChildren returns them, and posts their names; for example,
                                // children a.txt, sub (a directory) and b.txt give [a.txt, b.txt].
                                String directoryId = handler.resolveFolder(treeUri, DocumentTreeHandler.splitPath(path), false);
                                Object names = CollectionsKt.emptyList();
                                if (directoryId != null) {
                                    Iterable children = handler.listChildren(treeUri, directoryId);
                                    ArrayList files = new ArrayList();
                                    for (Object element : children) {
                                        DocumentEntry document = (DocumentEntry) element;
                                        if (!document.isDirectory) {
                                            files.add(element);
                                        }
                                    }
                                    ArrayList fileNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
                                    for (Object element : files) {
                                        fileNames.add(((DocumentEntry) element).name);
                                    }
                                    names = fileNames;
                                }
                                mainHandler.post(new MessagePost(28, callback, (Serializable) names));
                                return;
                            }
                        } else if (method.equals("delete")) {
                            // Deleting a document that does not exist is not an error: success is
                            // posted either way.
                            DocumentEntry document = handler.findFile(treeUri, path);
                            if (document != null) {
                                DocumentsContract.deleteDocument(context.getContentResolver(), DocumentsContract.buildDocumentUriUsingTree(treeUri, document.id));
                            }
                            mainHandler.post(new MessagePost(28, callback, null));
                            return;
                        }
                    } else if (method.equals("uploadFile")) {
                        // uploadFile reads the local file named by "source" and writes it at path
                        // through a StreamWriter of kind 10, while writeText uses kind 9 with the
                        // "content" string.
                        Object source = call.argument("source");
                        source.getClass();
                        File file = new File((String) source);
                        handler.writeFile(treeUri, path, new StreamWriter(file, 10));
                        mainHandler.post(new MessagePost(28, callback, null));
                        return;
                    }
                } else if (method.equals("readText")) {
                    // readText posts null when no document exists at path; a document whose stream
                    // cannot be opened fails with FileNotFoundException instead.
                    String text = null;
                    DocumentEntry document = handler.findFile(treeUri, path);
                    if (document != null) {
                        InputStream openInputStream = context.getContentResolver().openInputStream(DocumentsContract.buildDocumentUriUsingTree(treeUri, document.id));
                        if (openInputStream == null) {
                            throw new FileNotFoundException(document.name);
                        }
                        try {
                            // Starts the buffer at available() or 8192, whichever is larger;
                            // available() returning 100 gives 8192, and 20000 gives 20000. The
                            // bytes are decoded with Charsets.UTF_8.
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(Math.max(ConstantsKt.DEFAULT_BUFFER_SIZE, openInputStream.available()));
                            ByteStreamsKt.copyTo(openInputStream, outputStream, ConstantsKt.DEFAULT_BUFFER_SIZE);
                            byte[] bytes = outputStream.toByteArray();
                            bytes.getClass();
                            text = new String(bytes, Charsets.UTF_8);
                        } catch (Throwable th) {
                            // On failure the stream is closed while keeping the original error,
                            // which is then rethrown; on success it is closed after the copy.
                            CloseableKt.closeFinally(openInputStream, th);
                            throw th;
                        }
                        openInputStream.close();
                    }
                    mainHandler.post(new MessagePost(28, callback, text));
                    return;
                }
            } else if (method.equals("writeText")) {
                Object content = call.argument("content");
                content.getClass();
                handler.writeFile(treeUri, path, new StreamWriter((String) content, 9));
                mainHandler.post(new MessagePost(28, callback, null));
                return;
            }
            if (method.equals("exists")) {
                DocumentEntry document = handler.findFile(treeUri, path);
                // exists posts true when a document is found at path and false otherwise.
                mainHandler.post(new MessagePost(28, callback, Boolean.valueOf(document != null)));
                return;
            } else if (method.equals("downloadFile")) {
                // downloadFile fails with FileNotFoundException when the document or its stream is
                // missing. Otherwise it copies the document into the "target" file, which
                // FileOutputStream creates or truncates, closing the output before the input and
                // rethrowing any copy error after closing.
                DocumentEntry document = handler.findFile(treeUri, path);
                if (document != null) {
                    Object target = call.argument("target");
                    target.getClass();
                    final File targetFile = new File((String) target);
                    final InputStream input = context.getContentResolver().openInputStream(DocumentsContract.buildDocumentUriUsingTree(treeUri, document.id));
                    if (input != null) {
                        try {
                            FileOutputStream output = new FileOutputStream(targetFile);
                            try {
                                ByteStreamsKt.copyTo(input, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(output, th);
                                throw th;
                            }
                            output.close();
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(input, th);
                            throw th;
                        }
                        input.close();
                        mainHandler.post(new MessagePost(28, callback, null));
                        return;
                    } else {
                        throw new FileNotFoundException(document.name);
                    }
                } else {
                    throw new FileNotFoundException(path);
                }
            } else {
                // Any method name not matched above ends here.
                mainHandler.post(new CallbackPost(callback, 0));
                return;
            }
        } catch (UriNotAllowedException unused) {
            mainHandler.post(new CallbackPost(callback, 1));
        } catch (SecurityException e) {
            // SecurityException is caught before the general handler, so permission failures are
            // posted as their own message rather than as an ErrorPost.
            mainHandler.post(new MessagePost(29, callback, e));
        } catch (Exception e) {
            mainHandler.post(new ErrorPost(callback, e));
        }
    }
}
