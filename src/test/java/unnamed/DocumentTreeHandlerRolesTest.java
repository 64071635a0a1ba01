/*
 * DocumentTreeHandler roles built through their constructors and driven through their methods.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.*;
import android.hardware.camera2.*;
import android.media.*;
import android.os.Looper;
import android.text.*;
import android.text.style.*;
import android.util.*;
import android.util.Base64;
import android.view.View;
import java.io.File;
import java.nio.*;
import java.util.*;
import java.util.concurrent.*;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/**
 * Runs under Robolectric so Looper, SharedPreferences, camera shadows, the muxer and Base64 work
 * on the JVM; each test builds a DocumentTreeHandler through a different constructor and drives
 * one role.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentTreeHandlerRolesTest
{
    // Records outcomes ("ok" for a null success); also the member-less role types
    static class Rec implements ResultCallback, BoundCamera, RecordingSession, EncoderOutputConfig, LibraryLogger,
        WorkScheduler, StateStore, EventSink
    {
        /**
         * Outcomes in arrival order; the tests compare the whole list, so an extra callback or a
         * change of order fails an assertion.
         */
        final List<Object> got = new ArrayList<>();

        public void onSuccess(Object result)
        {
            // A null success becomes "ok", which keeps void results visible; for example, each
            // successful secure write adds "ok".
            got.add(result == null ? "ok" : result);
        }

        public void onFailure(Exception error)
        {
            // Only the message is kept, so the tests compare failures by their text.
            got.add(error.getMessage());
        }
    }

    // Three encoded bytes that note their closing
    static class Chunk implements EncodedChunk
    {
        /**
         * One BufferInfo per chunk; getBufferInfo sets its size to 3 on every call to match the
         * buffer.
         */
        final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean closed;

        public ByteBuffer getByteBuffer()
        {
            // A new three-byte buffer on every call, so each chunk the muxer writes adds exactly
            // three bytes to the output file.
            return ByteBuffer.wrap(new byte[3]);
        }

        public MediaCodec.BufferInfo getBufferInfo()
        {
            info.size = 3;
            return info;
        }

        public void close()
        {
            // Lets audioRouting check that a chunk copied into the pending queue is closed after
            // its data is taken.
            closed = true;
        }
    }

    /**
     * Preferences and directories come from this one application, so separate SecureStorage
     * instances built in the same test see the same stored values.
     */
    final Context context = RuntimeEnvironment.getApplication();
    final Rec rec = new Rec();

    static void idle()
    {
        // Runs the main-looper tasks that are waiting, so posted callbacks finish before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A little-endian metadata list whose entries are {id, codepoints...}
    static DocumentTreeHandler emoji(int[]... entries)
    {
        // Every write is absolute, so the position stays at 0 and the reader sees the buffer from
        // its start.
        var b = ByteBuffer.allocate(999).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort(0, (short) 8).putShort(6, (short) 4).putShort(8, (short) 18).putShort(12, (short) 4).putShort(24, (short) 8);
        // The same 28 is passed to EmojiMetadataList below; the entry count goes at 36.
        b.putInt(28, 28).putInt(32, 4).putInt(36, entries.length);
        for (int i = 0; i < entries.length; i++)
        {
            // Entries sit 64 bytes apart from 99, so entry 0 is at 99 and entry 1 at 163.
            int at = 99 + 64 * i;
            // Slot 40+4i holds the distance from that slot to its entry (99-40=59 for entry 0,
            // 163-44=119 for entry 1); the entry holds at-8, then 4 at at+8, then its codepoint
            // count (array length minus the id) at at+12.
            b.putInt(40 + 4 * i, at - 40 - 4 * i).putInt(at, at - 8).putInt(at + 8, 4).putInt(at + 12, entries[i].length - 1);
            for (int j = 0; j < entries[i].length; j++)
            {
                // Index 0 is the id, written at at+4; the codepoints follow from at+16 in steps of
                // 4.
                b.putInt(j == 0 ? at + 4 : at + 12 + 4 * j, entries[i][j]);
            }
        }
        return new DocumentTreeHandler(Typeface.DEFAULT, new EmojiMetadataList(b, 28));
    }

    // Ids at index*2 (a BMP id leaves a zero char); the trie holds each entry at its last codepoint
    @Test
    public void emojiMetadata()
    {
        // The first entry has id 0x1F600 and the single codepoint 0x1F600; the second has id 0x41
        // and the sequence 0x31, 0x20E3.
        var h = emoji(new int[] {0x1F600, 0x1F600}, new int[] {0x41, 0x31, 0x20E3});
        // 0x1F600 fills both of its chars as a surrogate pair, while 0x41 fills only index 2 and
        // leaves '\0' at index 3.
        assertEquals("\uD83D\uDE00A\0", new String((char[]) h.second));
        var root = (EmojiTrieNode) h.third;
        assertNotNull(root.children.get(0x1F600).metadata);
        // An inner trie node for the first codepoint of a sequence carries no metadata; only the
        // node for the last codepoint does.
        assertNull(root.children.get(0x31).metadata);
        assertNotNull(root.children.get(0x31).children.get(0x20E3).metadata);
        // An entry that has an id but no codepoints is rejected while the list is built.
        assertThrows(IllegalArgumentException.class, () -> emoji(new int[] {0x41}));
    }

    // View calls note the id on the surface controller and reach the legacy one
    @Test
    public void platformViews()
    {
        var legacy = new LegacyViewController(context);
        var surface = new SurfaceViewController();
        var h = new DocumentTreeHandler(legacy, surface);
        // View 7 is known only to the legacy controller; the surface controller learns of it
        // through the handler.
        legacy.views.put(7, new View(context));
        // The resize callback gets the new width, so 30 is recorded.
        h.resize(new ResizeRequest(7, 30, 20), (w, ht) -> rec.got.add(w));
        assertEquals(List.of(30, true, Set.of(7)), List.of(rec.got.get(0), h.isViewActive(7), surface.trackedViews));
        h.attachAccessibilityBridge(new io.flutter.view.AccessibilityBridge());
        // One attach call gives both controllers' delegates the same bridge.
        assertSame(legacy.accessibilityDelegate.bridge, surface.accessibilityDelegate.bridge);
        h.setSynchronizeToNativeViewHierarchy(false);
        // Turning off synchronization clears the legacy flag and also turns off surface control.
        assertEquals(List.of(false, false), List.of(legacy.synchronizeToNativeViewHierarchy, h.isSurfaceControlEnabled()));
        assertThrows(IllegalStateException.class, () -> h.createPlatformView(new CreateViewRequest(8, "map")));
        // Reset clears the legacy views and the ids that the surface controller tracks.
        h.reset();
        assertEquals(List.of(false, Set.of()), List.of(legacy.isViewActive(7), surface.trackedViews));
    }

    // The library file in the app's lib dir; log only with a logger, in US number format
    @Test
    public void libraryLoader()
    {
        var h = new DocumentTreeHandler();
        assertEquals(new File(context.getDir("lib", 0), "libflutter.so"), h.flutterLibraryFile(context));
        // Without a logger this message is not written, which is why the first entry under the
        // "flutter" tag is "b 1.5".
        h.log("a");
        // With a German default, %.1f would give "1,5"; the assertion shows that formatting uses
        // US rules.
        Locale.setDefault(Locale.GERMANY);
        // Rec serves as the logger, and assigning any logger turns logging on.
        h.fourth = rec;
        h.log("b %.1f", 1.5);
        assertEquals("b 1.5", ShadowLog.getLogsForTag("flutter").get(0).msg);
    }

    static CameraCharacteristics camera(float focalLength)
    {
        // Only focal length and sensor size are set; camera "3" below is left without either
        // value.
        var c = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c).set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {focalLength});
        shadowOf(c).set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(6, 4));
        return c;
    }

    // The decision for a frame from the given physical camera (null: no id, "": no frame metadata)
    static Object torch(DocumentTreeHandler h, String id) throws InterruptedException
    {
        var r = ShadowCaptureResult.newCaptureResult();
        // A null id leaves the frame with no active physical camera.
        shadowOf(r).set(CaptureResult.LOGICAL_MULTI_CAMERA_ACTIVE_PHYSICAL_ID, id);
        // For the empty id, the metadata function returns null, so the decision has no frame
        // metadata at all.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (s, c) -> h.shouldUseTorchAsFlash(m -> "".equals(id) ? null : new FrameMetadata(r), c));
    }

    // Without the quirk no torch; with it, the torch unless the camera is known not ultra-wide
    @Test
    public void torchAsFlash() throws Exception
    {
        var manager = context.getSystemService(CameraManager.class);
        var main = camera(4);
        shadowOf(manager).addCamera("0", main);
        shadowOf(manager).addCamera("2", camera(2));
        shadowOf(manager).addCamera("3", ShadowCameraCharacteristics.newCameraCharacteristics());
        var lookup = new CameraLookup(manager);
        // An empty quirk set; the ZoomCompat wraps camera "0"'s characteristics.
        var plain = new DocumentTreeHandler(new CameraInfoSource(Set.of()), lookup, new ZoomCompat(main));
        var quirk = new DocumentTreeHandler(new CameraInfoSource(Set.of(FlashQuirks.UW_UNDEREXPOSED_FLASH)), lookup, new ZoomCompat(main));
        assertEquals(List.of(true, false), List.of(plain.isTorchFlashNotRequired(), torch(plain, "2")));
        // With the quirk, the main camera "0" (focal length 4) needs no torch; the shorter camera
        // "2", camera "3" with no characteristics, a frame with no id and a frame with no metadata
        // all do.
        assertEquals(List.of(false, false, true, true, true, true), List.of(quirk.isTorchFlashNotRequired(), torch(quirk, "0"),
            torch(quirk, "2"), torch(quirk, "3"), torch(quirk, null), torch(quirk, "")));
    }

    // Transform builds and links the output edges (once) and hands the input request to the
    // processor; release closes the edges, and a released processor's request is declined
    @Test
    public void surfaceProcessor() throws Exception
    {
        // The processor may get the request on another thread, so the test waits up to five
        // seconds for it.
        var input = new CompletableFuture<SurfaceRequestHolder>();
        var node = new DocumentTreeHandler(rec, new FrameProcessor()
        {
            public void onInputSurface(SurfaceRequestHolder request)
            {
                input.complete(request);
            }

            public void onOutputSurface(SurfaceOutputFunction.Output output)
            {
                rec.got.add(output);
            }
        }, "node");
        var in = new ChannelCallbackHolder(1, 34, new StreamSpec(new Size(640, 480)), new Matrix(), true, null, 270, -1, false);
        var config = new OutConfig(1, 34, new Size(240, 320), new Rect(0, 0, 640, 480), 90, true);
        // Transform returns a map from each output config to its output edge; the test looks up
        // the single edge by its config.
        var out = node.transform(new TransformInput(in, List.of(config))).get(config);
        // The processor is given the surface request that is linked to the input edge.
        assertSame(in.linkedSurface, input.get(5, TimeUnit.SECONDS).surfaceRequest);
        // Completing the output surface's future, then idling, is what delivers the output to
        // onOutputSurface.
        out.linkedSurface.servicedFuture.complete(null);
        idle();
        var output = (SurfaceOutputFunction.Output) rec.got.get(0);
        // The output edge reports 180 degrees and mirroring; the delivered output carries the
        // config's size and the camera passed first to the node.
        assertEquals(List.of(180, true, new Size(240, 320), rec), List.of(out.rotationDegrees, out.isMirroring, output.size, output.info.camera));
        // Linking the same edge a second time throws, so outputs are sent only once.
        assertThrows(IllegalStateException.class, () -> node.sendSurfaceOutput(in, Map.entry(config, out)));
        node.release();
        idle();
        // After release and idle, the output edge is closed.
        assertThrows(IllegalStateException.class, () -> out.checkNotClosed());
        node.transform(new TransformInput(in, List.of()));
        // A request made after release completes exceptionally instead of reaching the processor.
        assertTrue(in.linkedSurface.servicedFuture.isCompletedExceptionally());
    }

    SecureStorage storage(boolean resetOnError)
    {
        // Every call builds a new SecureStorage over the same preferences of the shared context.
        return new SecureStorage(context, new StorageOptions("alias", true, resetOnError));
    }

    // Migration success passes on; failure wipes with resetOnError, else names the algorithm
    @Test
    public void migrationCallback()
    {
        var call = new MethodInvocation(7, "migrate", null);
        var keep = new DocumentTreeHandler(storage(false), rec, call, "RSA");
        // The migrated value is not passed on: the success reaches rec as a null result and is
        // recorded as "ok".
        keep.onSuccess("x");
        // Without resetOnError, the failure message names the algorithm given to the constructor.
        keep.onFailure(new Exception());
        var reset = storage(true);
        reset.preferences.edit().putString("k", "v").commit();
        // With resetOnError, the failure deletes the stored entries (the "k" written above is
        // gone) and reports success.
        new DocumentTreeHandler(reset, rec, call, "RSA").onFailure(new Exception());
        assertEquals(List.of("ok", "Migration failed after algorithm change (RSA). Enable resetOnError=true or call deleteAll().", "ok"), rec.got);
        assertEquals(Map.of(), reset.preferences.getAll());
    }

    // The value is stored encrypted; a failed write is retried once, only with resetOnError
    @Test
    public void secureWrite() throws Exception
    {
        var options = new StorageOptions("alias", true, false);
        // A real AES-GCM key cipher is created for the storage, so the stored value can be
        // decrypted independently below.
        new DocumentTreeHandler("k", "v", rec, storage(true), 6, false).onSuccess(KeyCipherAlgorithm.AES_GCM_NoPadding.keyCipher.create(context, options));
        byte[] sealed = Base64.decode(storage(true).preferences.getString("k", null), 0);
        var gcm = Cipher.getInstance("AES/GCM/NoPadding");
        // The stored text is Base64 of a 12-byte IV followed by the ciphertext and a 128-bit tag;
        // the key is read from the key preferences under the alias.
        gcm.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.decode(context.getSharedPreferences(options.keyPrefsFor("alias").fileName(), 0).getString("alias", null), 0), "AES"), new GCMParameterSpec(128, sealed, 0, 12));
        assertEquals("v", new String(gcm.doFinal(sealed, 12, sealed.length - 12)));
        int[] calls = new int[1];
        ValueCipher cipher = value ->
        {
            // Calls 1 and 3 fail, and so does every call after the third: call 2 succeeds, call 4
            // fails with calls above 3, and call 5 fails on the even count.
            if (calls[0]++ % 2 == 0 || calls[0] > 3)
            {
                throw new Exception("write " + calls[0]);
            }
            return value;
        };
        // Call 1 fails, and the single retry under resetOnError (call 2) stores the value
        // unchanged, so "ok" is recorded.
        new DocumentTreeHandler("k", "v", rec, storage(true), 6, false).onSuccess(cipher);
        assertEquals(Base64.encodeToString("v".getBytes(), 0), storage(true).preferences.getString("k", null));
        // Without resetOnError, call 3 fails and is not retried, so "write 3" is recorded.
        new DocumentTreeHandler("k", "v", rec, storage(false), 6, false).onSuccess(cipher);
        // Call 4 fails, and the retry (call 5) fails too, so only the second failure, "write 5",
        // is reported.
        new DocumentTreeHandler("k", "v", rec, storage(true), 6, false).onSuccess(cipher);
        assertEquals(List.of("ok", "ok", "write 3", "write 5"), rec.got);
        // The retry path under resetOnError has deleted the stored entries, leaving the
        // preferences empty.
        assertEquals(Map.of(), storage(true).preferences.getAll());
    }

    // The old app key is decrypted, then stored anew after authentication; a missing key or a
    // failed authentication fails
    @Test
    public void biometricKeyRelocation() throws Exception
    {
        String appKey = BiometricKeyCallback.APP_KEY;
        var oldKey = new SecretKeySpec(new byte[16], "AES");
        var cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, oldKey);
        // The legacy unsuffixed preferences hold the app key encrypted under oldKey.
        context.getSharedPreferences("FlutterSecureKeyStorage", 0).edit()
            .putString(appKey, Base64.encodeToString(cipher.doFinal("key".getBytes()), 0)).commit();
        // The handler is given a cipher already in decrypt mode, which it uses to recover the old
        // key.
        cipher.init(Cipher.DECRYPT_MODE, oldKey);
        var options = new StorageOptions("alias", true, false);
        var h = new DocumentTreeHandler(options, cipher, rec, new SecureStorage(context, options), 0, false);
        // Success starts a biometric prompt; the shadow then authenticates it, and idling runs the
        // callback that stores the key in the alias-specific preferences.
        h.onSuccess(null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertTrue(context.getSharedPreferences("FlutterSecureKeyStorage_alias", 0).contains(appKey));
        // Options with another alias find no app key, so the next success fails with that message.
        h.first = new StorageOptions("none", false, false);
        h.onSuccess(null);
        // A failure passes its message through unchanged.
        h.onFailure(new Exception("auth"));
        assertEquals(List.of("ok", "No biometric app key found to recover", "auth"), rec.got);
    }

    // Audio waits in the queue until a key frame starts the muxer, then goes straight to it;
    // dropped while stopping, refused when disabled; the first error, config and stop pass on
    @Test
    public void audioRouting() throws Exception
    {
        // The collaborators are null; the test sets the recorder's fields directly.
        var recorder = new VideoRecorder(null, null, null);
        var file = new File(context.getCacheDir(), "a.mp4");
        recorder.outputPath = file.getPath();
        recorder.videoFormat = MediaFormat.createVideoFormat("video/avc", 64, 64);
        recorder.audioFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", 8000, 1);
        var stop = new CompletableFutureHolder();
        var h = new DocumentTreeHandler(stop, (EncodeErrorConsumer) rec.got::add, rec, recorder, 0, false);
        var queued = new Chunk();
        // Before the first video key frame, audio is copied into pendingAudio and the original
        // chunk is closed.
        h.onEncodedData(queued);
        recorder.audioStopping = true;
        // While audio is stopping, a chunk is dropped, so the queue still holds one copy.
        h.onEncodedData(new Chunk());
        assertEquals(List.of(true, 1), List.of(queued.closed, recorder.pendingAudio.size()));
        recorder.audioStopping = false;
        recorder.pendingVideoKeyFrame = new Chunk();
        // With a key frame pending, the muxer starts and the file holds 9 bytes of three-byte
        // samples, 3 of which are the pending key frame.
        h.onEncodedData(new Chunk());
        long started = file.length();
        // Once started, each chunk goes straight to the muxer, adding three bytes (9 to 12).
        h.onEncodedData(new Chunk());
        assertEquals(List.of(9L, 12L), List.of(started, file.length()));
        recorder.audioState = AudioState.DISABLED;
        // Disabled audio state is refused with an exception.
        assertThrows(IllegalStateException.class, () -> h.onEncodedData(queued));
        h.onOutputConfigUpdate(rec);
        var error = new RecorderError("e", null);
        h.onEncodeError(error);
        recorder.audioErrorCause = error;
        // Once audioErrorCause is set, a second error is not forwarded, so the consumer holds the
        // error once.
        h.onEncodeError(error);
        h.onEncodeStop();
        assertEquals(List.of(rec, List.of(error), true), List.of(recorder.audioOutputConfig, rec.got, stop.future.isDone()));
        // Releases the muxer so that its output file is closed.
        recorder.muxer.release();
    }

    // The code's message reaches the listener on the main thread before the error the tracker
    @Test
    public void captureError()
    {
        var h = new DocumentTreeHandler(null, (ErrorTracker) rec.got::add, new CaptureListener(new CaptureListener.Registrar())
        {
            public void onError(String message)
            {
                rec.got.add(message);
            }
        }, null, 0, false);
        var closed = new CaptureFailure(3, "closed", null);
        // Failure code 3 is mapped to a fixed closed-camera message for the listener, and the
        // failure object itself then reaches the tracker.
        h.onCaptureError(closed);
        assertEquals(List.of("Image capture failed due to the camera being closed.", closed), rec.got);
    }

    // Ranged TTS and locale spans, whole-text URL and locale; no text gives null
    @Test
    public void spannable()
    {
        // Spell-out over [0,2) and French over [3,5) of "hello".
        var ranges = List.of(new StringAttribute(0, 2, FormatType.SPELLOUT), new LocaleAttribute(3, 5, "fr"));
        SpannableString s = new DocumentTreeHandler("hello", "de", "u", ranges, 0, false).buildSpannable();
        var tts = s.getSpans(0, 5, TtsSpan.class)[0];
        var locales = s.getSpans(0, 5, LocaleSpan.class);
        // A SPELLOUT range becomes a verbatim TtsSpan; the ranged French span comes first, then
        // the whole-text German span that ends at 5, and the URL covers the whole text.
        assertEquals(List.of("android.type.verbatim", 2, Locale.FRENCH, 3, Locale.GERMAN, 5, "u"), List.of(tts.getType(), s.getSpanEnd(tts),
            locales[0].getLocale(), s.getSpanStart(locales[0]), locales[1].getLocale(), s.getSpanEnd(locales[1]),
            s.getSpans(0, 5, URLSpan.class)[0].getURL()));
        assertNull(new DocumentTreeHandler(null, "de", "u", null, 0, false).buildSpannable());
    }
}
