/*
 * DispatchRunnable kinds that run Android classes (1, 2, 10, 12, 14, 15, 18 and default).
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test builds what one kind acts on, runs a DispatchRunnable on the test thread, and checks
 * the effects recorded in got or left on the objects.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableAndroidTest
{
    /**
     * Filled by overridden callbacks in order and compared whole at the end of a test.
     */
    private final List<Object> got = new ArrayList<>();

    @After
    public void clearQuirks()
    {
        // The quirk map is static, so quirks put by one test would otherwise change later tests.
        QuirkRegistry.quirks.clear();
    }

    // Kind 1: a callback is taken only before the source starts; afterwards the old one stays
    @Test
    public void audioCallbackRegistration()
    {
        AudioRecordHolder holder = new AudioRecordHolder();
        MethodInvocation callback = new MethodInvocation(1, null, null);
        Executor executor = Runnable::run;
        // The first run happens while the holder is not started, so it stores callback and
        // executor.
        new DispatchRunnable(holder, executor, callback, 1).run();
        holder.state = AudioRecordHolder.State.STARTED;
        // Once STARTED, a null callback with another executor is ignored, and the first pair
        // stays.
        new DispatchRunnable(holder, (Executor) Runnable::run, null, 1).run();
        assertSame(callback, holder.callback);
        assertSame(executor, holder.callbackExecutor);
    }

    // Kind 2: while idle the callback and executor change and the one listener is registered again once
    @Test
    public void audioStreamCallback()
    {
        // A real AudioRecord gives the stream something to register a recording callback on.
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 4096);
        AudioStreamImpl stream = new AudioStreamImpl(record);
        AudioStreamHolder holder = new AudioStreamHolder(stream);
        AudioCallback callback = new AudioCallback()
        {
        };
        SerialExecutor executor = new SerialExecutor(Runnable::run);
        new DispatchRunnable(holder, null, executor, 2).run();
        // Captured after the first run, which had a null callback, to check that the second run
        // keeps the same listener.
        AudioRouteListener listener = stream.recordingCallback;
        new DispatchRunnable(holder, callback, executor, 2).run();
        assertSame(listener, stream.recordingCallback);
        assertSame(callback, stream.callback);
        assertSame(executor, stream.callbackExecutor);
        record.unregisterAudioRecordingCallback(listener);
        // The first unregister succeeds and a second one throws, so the listener was registered on
        // the record exactly once.
        assertThrows(IllegalArgumentException.class, () -> record.unregisterAudioRecordingCallback(listener));
        stream.started.set(true);
        // Once the stream has started, a change is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new DispatchRunnable(holder, null, executor, 2).run());
    }

    // Kind 10: the system emoji font provider is asked on the pool, which then shuts down; none: failure
    @Test
    public void emojiFontLoad() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        InitCallback callback = new InitCallback()
        {
            @Override
            public void onLoaded(Typeface typeface)
            {
                got.add(typeface);
            }

            @Override
            public void onFailed(Throwable error)
            {
                got.add(error.getMessage());
            }
        };
        ExecutorService pool = Executors.newFixedThreadPool(1);
        new DispatchRunnable(new EmojiInitializer(context), callback, pool, 10).run();
        // No font provider is installed yet, so this attempt fails, and the pool is shut down
        // afterwards.
        assertTrue(pool.isShutdown());
        PackageInfo app = new PackageInfo();
        app.packageName = "fonts";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        app.signatures = new Signature[] {new Signature("01")};
        // Installs a system app whose provider resolves for the emoji font intent. The second
        // attempt then gets past discovery and fails on the authority instead.
        shadowOf(context.getPackageManager()).installPackage(app);
        ResolveInfo info = new ResolveInfo();
        info.providerInfo = new ProviderInfo();
        info.providerInfo.authority = info.providerInfo.packageName = "fonts";
        info.providerInfo.applicationInfo = app.applicationInfo;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        pool = Executors.newFixedThreadPool(1);
        new DispatchRunnable(new EmojiInitializer(context), callback, pool, 10).run();
        // Waiting for the pool to end makes sure the asynchronous attempt has reported before got
        // is checked.
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
        // The two messages are the two failures in order: first no provider at all, then no
        // package for the fonts authority.
        assertEquals(List.of("EmojiCompat font provider not available on this device.", "No package found for authority: fonts"), got);
    }

    // Kind 12: a flushed codec is not reset, a stopped one (quirk) is; pending start and pause follow;
    // in ERROR the codec is left alone and the state the callback set decides
    @Test
    public void codecStopAndStateMoves() throws Exception
    {
        // Records every setState and reset call while keeping the base behaviour.
        VideoEncoder encoder = new VideoEncoder()
        {
            @Override
            public void setState(EncoderState state)
            {
                got.add(state);
                super.setState(state);
            }

            @Override
            public void reset()
            {
                got.add("reset");
                super.reset();
            }
        };
        encoder.mediaCodec = MediaCodec.createEncoderByType("video/avc");
        encoder.mediaFormat = MediaFormat.createVideoFormat("video/avc", 640, 480);
        encoder.mediaCodec.configure(encoder.mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.input = new SurfaceEncoder(encoder.mediaCodec.createInputSurface());
        // A configured, started codec with an input surface, so stopping has a real codec to act
        // on.
        encoder.mediaCodec.start();
        Runnable encoded = () -> got.add("encoded");
        encoder.state = EncoderState.PENDING_START_PAUSED;
        // Without the quirk, from PENDING_START_PAUSED: encoded runs, there is no reset, and the
        // state goes CONFIGURED, STARTED, PAUSED.
        new DispatchRunnable(encoder, new ArrayList<>(), encoded, 12).run();
        encoder.state = EncoderState.PENDING_START;
        QuirkRegistry.quirks.put(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class, new StopCodecAfterSurfaceRemovalCrashMediaServerQuirk());
        // With the quirk, a reset follows the encoded callback, then CONFIGURED and STARTED with
        // no pause, because the pending state had no pause.
        new DispatchRunnable(encoder, new ArrayList<>(), encoded, 12).run();
        encoder.state = EncoderState.ERROR;
        // In ERROR the codec is not reset; the callback moves the state to PENDING_RELEASE, and
        // the run then goes on to RELEASED.
        new DispatchRunnable(encoder, new ArrayList<>(), (Runnable) () -> encoder.setState(EncoderState.PENDING_RELEASE), 12).run();
        assertEquals(List.of("encoded", EncoderState.CONFIGURED, EncoderState.STARTED, EncoderState.PAUSED,
                "encoded", "reset", EncoderState.CONFIGURED, EncoderState.STARTED,
                EncoderState.PENDING_RELEASE, EncoderState.RELEASED), got);
    }

    // Kind 14: the stop notice reaches the listener on its executor unless in ERROR or rejected
    @Test
    public void encodeStopNotice()
    {
        CompletableFutureHolder stopped = new CompletableFutureHolder();
        DocumentTreeHandler listener = new DocumentTreeHandler(stopped, null, null, null, 0, true);
        EncoderHolder holder = new EncoderHolder();
        holder.encoder = new VideoEncoder();
        holder.encoder.state = EncoderState.ERROR;
        // In ERROR no notice is delivered.
        new DispatchRunnable(holder, (Executor) Runnable::run, listener, 14).run();
        holder.encoder.state = EncoderState.STARTED;
        Executor rejecting = r ->
        {
            throw new RejectedExecutionException();
        };
        // A rejecting executor drops the notice; the RejectedExecutionException does not escape
        // run, and the future stays open.
        new DispatchRunnable(holder, rejecting, listener, 14).run();
        assertFalse(stopped.future.isDone());
        new DispatchRunnable(holder, (Executor) Runnable::run, listener, 14).run();
        assertTrue(stopped.future.isDone());
    }

    // Kind 15: a new request gets a new ready session serving the encoder's surface; a serviced one is
    // ignored; with the quirk the data space falls back to BT709; the encoder is configured with the
    // resolved profile and data space
    @Test
    public void surfaceRequestSession()
    {
        Logs factory = new Logs();
        SessionHolder holder = new SessionHolder();
        VideoRecorder recorder = holder.recorder = new VideoRecorder(factory, new SerialExecutor(Runnable::run), Runnable::run);
        recorder.dataSpaceQuirkEnabled = true;
        // Seeds the last media spec value, so the session can be built from it.
        recorder.mediaSpecSource.lastValue = new EncoderProfilesHolder(new VideoSpecification("video/avc", 1000, 30));
        SurfaceRequestHolder request = new SurfaceRequestHolder(new LinkedSurface(), new Request(), new Size(640, 480), null);
        // The first request yields a READY session, and the request is serviced with its encoder's
        // input surface. Without the quirk the data space stays UNSPECIFIED.
        new DispatchRunnable(holder, request, null, 15).run();
        EncoderSession session = recorder.encoderSession;
        assertEquals(EncoderSessionState.READY, session.state);
        assertSame(((SurfaceEncoder) session.encoder.input).surface, request.surfaceRequest.servicedFuture.join());
        assertEquals(DataSpace.UNSPECIFIED, recorder.encoderSettings.dataSpace);
        // The same request again is already serviced, so the session is kept.
        new DispatchRunnable(holder, request, null, 15).run();
        assertSame(session, recorder.encoderSession);
        QuirkRegistry.quirks.put(MediaCodecDefaultDataSpaceQuirk.class, new MediaCodecDefaultDataSpaceQuirk());
        recorder.videoCapabilities.put(null, new EncoderProfile("video/avc", 8, 2000, 30));
        // With the quirk and a registered capability, a new request builds a new session whose
        // data space falls back to BT709.
        new DispatchRunnable(holder, new SurfaceRequestHolder(new LinkedSurface(), null, new Size(640, 480), null), null, 15).run();
        assertNotSame(session, recorder.encoderSession);
        assertEquals(DataSpace.BT709, recorder.encoderSettings.dataSpace);
        MediaFormat format = recorder.encoderSession.encoder.mediaFormat;
        // Profile 8 comes from the registered EncoderProfile. The BT709 data space shows up in the
        // format as the BT709 standard, SDR video transfer and limited range.
        assertEquals(List.of(8, MediaFormat.COLOR_STANDARD_BT709, MediaFormat.COLOR_TRANSFER_SDR_VIDEO, MediaFormat.COLOR_RANGE_LIMITED),
            List.of(format.getInteger(MediaFormat.KEY_PROFILE), format.getInteger(MediaFormat.KEY_COLOR_STANDARD),
                format.getInteger(MediaFormat.KEY_COLOR_TRANSFER), format.getInteger(MediaFormat.KEY_COLOR_RANGE)));
    }

    // Kind 18: an invalidated output edge is linked again to the processor, through a new surface
    @Test
    public void outputEdgeRelink()
    {
        FrameProcessor processor = new FrameProcessor()
        {
            @Override
            public void onInputSurface(SurfaceRequestHolder request)
            {
            }

            @Override
            public void onOutputSurface(SurfaceOutputFunction.Output output)
            {
                // Records each surface the processor is handed, so the relink shows up as a second
                // entry.
                got.add(output.surface);
            }
        };
        Size size = new Size(640, 480);
        Rect crop = new Rect(0, 0, 640, 480);
        ChannelCallbackHolder input = new ChannelCallbackHolder(1, 34, new StreamSpec(size), new Matrix(), false, crop, 0, -1, false);
        DocumentTreeHandler node = new DocumentTreeHandler(new BoundCamera()
        {
        }, processor, "node");
        OutConfig config = new OutConfig(1, 34, size, crop, 0, false);
        // transform maps each output config to its output edge; this takes the edge for the single
        // config.
        ChannelCallbackHolder output = node.transform(new TransformInput(input, List.of(config))).get(config);
        Surface first = new Surface(new SurfaceTexture(1));
        Surface second = new Surface(new SurfaceTexture(2));
        output.createSurfaceRequest(null, false).provideSurface(first);
        // Idling runs the linking queued on the main looper, so the processor sees the first
        // surface.
        shadowOf(Looper.getMainLooper()).idle();
        output.invalidate();
        // After invalidate, a new request on the same edge links again, through the second
        // surface.
        output.createSurfaceRequest(null, false).provideSurface(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(first, second), got);
    }

    // Default kind: on the main thread only, cancels and drops the listener's first entry from both lists
    @Test
    public void surfaceUpdateCancellation() throws Exception
    {
        AtomicBoolean cancelled = new AtomicBoolean();
        // The inner callback is the owner, and its listeners list is the other list the entry
        // leaves.
        FrameCallbackImpl callback = new FrameCallbackImpl(new FrameCallbackImpl(null));
        CameraEventListener listener = new DocumentTreeHandler(0);
        // Added twice so the test can see that only the first entry is dropped.
        callback.owner.listeners.addAll(List.of(listener, listener));
        callback.pendingListeners.add(listener);
        // Kind 19 has no case of its own, so it takes the default.
        Runnable task = new DispatchRunnable(cancelled, callback, listener, 19);
        // Off the main thread, run throws IllegalStateException before cancelling anything.
        Thread other = new Thread(() -> assertThrows(IllegalStateException.class, task::run));
        other.start();
        other.join();
        assertFalse(cancelled.get());
        // On the test thread, which Robolectric treats as main, the run cancels and drops one
        // entry from each list.
        task.run();
        assertTrue(cancelled.get());
        assertEquals(List.of(listener), callback.owner.listeners);
        assertEquals(List.of(), callback.pendingListeners);
    }
}
