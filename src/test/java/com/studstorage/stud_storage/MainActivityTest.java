/*
 * MainActivity's folder channel as the Dart side reaches it: method calls sent through the
 * engine's messenger, the picker answered as the system would, replies decoded from envelopes.
 */
package com.studstorage.stud_storage;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import storage.FolderDocumentsProvider;
import unnamed.DefaultCodec;
import unnamed.MethodInvocation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test gets a new activity over its own temporary folder. Calls go to MainActivity.CHANNEL
 * through the engine's executor, and the main looper is idled until the reply arrives. For each
 * call, setUp runs first, then send, then await.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    // A documents provider that refuses every query
    public static class DeniedProvider extends FolderDocumentsProvider
    {
        /**
         * Overriding only query makes every lookup under this provider's authority throw
         * SecurityException. failuresGetTheirOwnReplies expects the channel to report that as
         * permission_denied, not as a plain error.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
        {
            throw new SecurityException("denied");
        }
    }

    /**
     * Sentinel for a reply slot that has no answer yet. It can't be null, because a decoded reply
     * may itself be null, as the unknown method's reply is.
     */
    private static final Object NONE = new Object();
    /**
     * A one-element list holding null, which is how a successful call with a null result decodes.
     * Arrays.asList is used because List.of rejects null elements.
     */
    private static final List<Object> NULL = Arrays.asList((Object) null);

    /**
     * Each test gets its own directory, so files written by one test never appear in another's
     * tree.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Set by setUp before each test. root is the real folder behind the provider, tree is its tree
     * URI, and resolver is used to grant and inspect persisted permissions.
     */
    private File root;
    private Uri tree;
    private MainActivity activity;
    private ContentResolver resolver;

    @Before
    public void setUp() throws Exception
    {
        root = temp.newFolder("tree");
        // The folder is a static field, so it must be assigned before the provider is set up, as
        // Start also does.
        FolderDocumentsProvider.folder = root;
        Robolectric.setupContentProvider(FolderDocumentsProvider.class, FolderDocumentsProvider.AUTHORITY);
        tree = FolderDocumentsProvider.treeUri();
        // setup drives the activity to resumed, so the engine and its channel handlers exist
        // before any call is sent.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        resolver = activity.getContentResolver();
    }

    /**
     * Returns the reply slot without waiting, so a test can act, for example answer the picker,
     * before the reply comes. Pairs are read two at a time, so send("move", "from", "a", "to",
     * "b") builds {token, from: a, to: b}.
     */
    private AtomicReference<Object> send(String method, String... pairs)
    {
        Map<String, Object> args = new HashMap<>();
        // Put in first so that a later "token" pair replaces it, as the denied-provider test does.
        args.put("token", tree.toString());
        for (int i = 0; i < pairs.length; i += 2)
        {
            args.put(pairs[i], pairs[i + 1]);
        }
        AtomicReference<Object> reply = new AtomicReference<>(NONE);
        // The default codec decodes the envelope. A success decodes to a one-element list, an
        // error to a list of code, message and details, and notImplemented to null.
        activity.getFlutterEngine().getDartExecutor().send(MainActivity.CHANNEL,
            DefaultCodec.INSTANCE.encodeMethodCall(new MethodInvocation(7, method, args)),
            answer -> reply.set(DefaultCodec.INSTANCE.decodeMessage((ByteBuffer) answer)));
        return reply;
    }

    /**
     * Idles the main looper in 1 ms steps until the slot leaves NONE or 10 seconds pass.
     * Robolectric's paused main looper runs queued work only when idled. On timeout the test fails
     * with "no reply".
     */
    private static Object await(AtomicReference<Object> reply) throws InterruptedException
    {
        for (long end = System.currentTimeMillis() + 10000; reply.get() == NONE && System.currentTimeMillis() < end; )
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(1);
        }
        assertTrue("no reply", reply.get() != NONE);
        return reply.get();
    }

    private Object call(String method, String... pairs) throws InterruptedException
    {
        return await(send(method, pairs));
    }

    /**
     * Writes straight into the backing folder, creating parent folders, so files can be set up
     * without going through the channel.
     */
    private void put(String path, String text) throws Exception
    {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }

    /**
     * For an error reply this is the error code, such as "busy" or "error".
     */
    private static Object code(Object reply)
    {
        return ((List<?>) reply).get(0);
    }

    /**
     * While a pickFolder is pending, a second one answers busy. An OK result returns the tree's
     * token and name and leaves exactly one persisted grant, with read and write, on the picked
     * tree. The grant on the other tree taken beforehand is gone by then.
     */
    @Test
    public void pickFolderGrantsOnlyThePickedTree() throws Exception
    {
        Uri other = DocumentsContract.buildTreeDocumentUri("other", "x");
        resolver.takePersistableUriPermission(other, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        AtomicReference<Object> picked = send("pickFolder");
        // Sent while the first call waits on the picker, so it fails with busy.
        assertEquals("busy", code(call("pickFolder")));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4201, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // Answers as the system picker would, with the tree URI as the result data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(Arrays.asList(Map.of("token", tree.toString(), "name", "tree")), await(picked));
        List<UriPermission> grants = resolver.getPersistedUriPermissions();
        assertEquals(1, grants.size());
        assertEquals(tree, grants.get(0).getUri());
        assertTrue(grants.get(0).isReadPermission() && grants.get(0).isWritePermission());

        picked = send("pickFolder");
        picker = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled picker resolves the pending call with a null success, not an error.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(NULL, await(picked));

        // A recreated activity gets the picker's result with no call pending
        send("pickFolder");
        picker = shadowOf(activity).getNextStartedActivityForResult();
        // The new activity gets the picker's results with no call waiting. Both a cancel and an OK
        // must be handled without throwing.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        // Runs any work the results queued, so a failure there surfaces inside this test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A non-blank DEVICE_NAME setting is used as is. A blank one falls back to manufacturer plus
     * model. When the model already starts with the manufacturer, ignoring case, the model alone
     * is returned: "maker M1" stays "maker M1".
     */
    @Test
    public void deviceNameFromSettingsElseBuild() throws Exception
    {
        Settings.Global.putString(resolver, Settings.Global.DEVICE_NAME, "Phone");
        assertEquals(Arrays.asList("Phone"), call("deviceName"));
        // A single space counts as unset.
        Settings.Global.putString(resolver, Settings.Global.DEVICE_NAME, " ");
        ShadowBuild.setManufacturer("Maker");
        ShadowBuild.setModel("M1");
        assertEquals(Arrays.asList("Maker M1"), call("deviceName"));
        ShadowBuild.setModel("maker M1");
        assertEquals(Arrays.asList("maker M1"), call("deviceName"));
    }

    @Test
    public void writeTextThenReadListAndCheck() throws Exception
    {
        resolver.takePersistableUriPermission(tree, 3);
        // checkAccess answers with the same token-and-name map that pickFolder returns.
        assertEquals(Arrays.asList(Map.of("token", tree.toString(), "name", "tree")), call("checkAccess"));
        // Writing to a/b/c.txt creates the missing folders a and a/b.
        assertEquals(NULL, call("writeText", "path", "a/b/c.txt", "content", "old"));
        // A rewrite replaces the file and a part file left by an earlier attempt
        put("a/b/c.txt.part", "stale");
        // A non-ASCII character checks that the text survives the round trip.
        assertEquals(NULL, call("writeText", "path", "a/b/c.txt", "content", "h\u00e9"));
        new File(root, "a/b/sub").mkdir();
        // Two entries, c.txt and sub, show that the stale .part file was removed.
        assertEquals(2, new File(root, "a/b").list().length);
        // list returns only files, so the folder sub is left out.
        assertEquals(Arrays.asList(Arrays.asList("c.txt")), call("list", "path", "a/b"));
        // A missing folder lists as empty instead of failing.
        assertEquals(Arrays.asList(Arrays.asList()), call("list", "path", "x"));
        assertEquals(Arrays.asList(true), call("exists", "path", "a/b/c.txt"));
        // exists is true only for files, so a folder gives false.
        assertEquals(Arrays.asList(false), call("exists", "path", "a/b/sub"));
        assertEquals(Arrays.asList("h\u00e9"), call("readText", "path", "a/b/c.txt"));
        // Reading a missing file succeeds with null.
        assertEquals(NULL, call("readText", "path", "a/x.txt"));
    }

    /**
     * uploadFile copies a local file to a tree path whose folder it creates. downloadFile copies
     * it back out to a target not created beforehand, and delete removes it. Deleting again still
     * succeeds with null.
     */
    @Test
    public void uploadDownloadAndDelete() throws Exception
    {
        resolver.takePersistableUriPermission(tree, 3);
        File source = temp.newFile("source.bin");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        File target = new File(temp.getRoot(), "target.bin");
        assertEquals(NULL, call("uploadFile", "path", "in/up.bin", "source", source.getPath()));
        assertEquals(NULL, call("downloadFile", "path", "in/up.bin", "target", target.getPath()));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(target.toPath()));
        assertEquals(NULL, call("delete", "path", "in/up.bin"));
        assertFalse(new File(root, "in/up.bin").exists());
        assertEquals(NULL, call("delete", "path", "in/up.bin"));
    }

    @Test
    public void moveRenamesOrCrossesFoldersReplacing() throws Exception
    {
        resolver.takePersistableUriPermission(tree, 3);
        put("a/x.txt", "x");
        put("b/y.txt", "old");
        // A move within one folder acts as a rename, leaving only z.txt.
        assertEquals(NULL, call("move", "from", "a/x.txt", "to", "a/z.txt"));
        assertArrayEquals(new String[]{"z.txt"}, new File(root, "a").list());
        // A move across folders onto an existing file replaces that file and leaves a empty.
        assertEquals(NULL, call("move", "from", "a/z.txt", "to", "b/y.txt"));
        assertEquals(0, new File(root, "a").list().length);
        assertArrayEquals(new String[]{"y.txt"}, new File(root, "b").list());
        assertEquals("x", Files.readString(new File(root, "b/y.txt").toPath()));
        // The target folder already holding the source's name does not stop a move to another name
        put("a/y.txt", "n");
        assertEquals(NULL, call("move", "from", "a/y.txt", "to", "b/v.txt"));
        assertEquals("n", Files.readString(new File(root, "b/v.txt").toPath()));
        assertEquals("x", Files.readString(new File(root, "b/y.txt").toPath()));
        // A folder at the destination is not deleted for a file
        assertEquals("error", code(call("move", "from", "b/v.txt", "to", "a")));
        // Writing text over the folder b also fails with error.
        assertEquals("error", code(call("writeText", "path", "b", "content", "t")));
        assertTrue(new File(root, "a").isDirectory());
        // b still holds y.txt and v.txt, so the failed calls deleted nothing.
        assertEquals(2, new File(root, "b").list().length);
    }

    /**
     * Each failure gets its own reply. A read-only grant gives uri_not_allowed, and a missing
     * source gives error with the exception text and null details. An unknown method gives
     * notImplemented, which decodes to null. A provider throwing SecurityException gives
     * permission_denied.
     */
    @Test
    public void failuresGetTheirOwnReplies() throws Exception
    {
        resolver.takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With only the read grant held, even exists is refused.
        assertEquals("uri_not_allowed", code(call("exists", "path", "a")));
        resolver.takePersistableUriPermission(tree, 3);
        // The message is the exception's toString, naming the document none.txt.
        assertEquals(Arrays.asList("error", "java.io.FileNotFoundException: none.txt", null),
            call("downloadFile", "path", "none.txt", "target", "t"));
        assertEquals(null, call("unknown"));
        Uri denied = DocumentsContract.buildTreeDocumentUri("denied", "root");
        // Registered under the authority "denied", so the tree URI built above resolves to
        // DeniedProvider.
        Robolectric.setupContentProvider(DeniedProvider.class, "denied");
        resolver.takePersistableUriPermission(denied, 3);
        // The token pair overrides the default tree.
        assertEquals("permission_denied", code(call("list", "token", denied.toString())));
    }
}
