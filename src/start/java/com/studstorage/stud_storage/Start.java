/*
 * The start: runs MainActivity under Robolectric (the Android host here) with the stand-ins from
 * stubs/ (the Flutter host and a documents provider serving the folder given as -Dfolder). Each
 * line of the input file given as -Dinput is "<channel> <JSON message>"; it goes through the
 * engine's messenger as the Dart side would send it, and the reply is printed. The folder picker
 * (request 4201) is answered with the provider's tree, as the system picker would; pickFolder's
 * reply shows its token. The start ends after the file's last line. (The file is named, not
 * redirected: exec-maven-plugin hands the program a standard input that it never closes.)
 */
package com.studstorage.stud_storage;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import storage.FolderDocumentsProvider;
import unnamed.MessageTransport;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Start
{
    public static void main(String[] args)
    {
        System.exit(new JUnitCore().run(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception
    {
        FolderDocumentsProvider.folder = new File(System.getProperty("folder")).getCanonicalFile();
        Robolectric.setupContentProvider(FolderDocumentsProvider.class, FolderDocumentsProvider.AUTHORITY);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageTransport messenger = activity.getFlutterEngine().getDartExecutor();
        BufferedReader in = Files.newBufferedReader(Path.of(System.getProperty("input")), StandardCharsets.UTF_8);
        for (String line; (line = in.readLine()) != null; )
        {
            int space = line.indexOf(' ');
            if (space < 0)
            {
                continue;
            }
            AtomicReference<String> reply = new AtomicReference<>();
            byte[] message = line.substring(space + 1).getBytes(StandardCharsets.UTF_8);
            messenger.send(line.substring(0, space), ByteBuffer.wrap(message), answer ->
                reply.set(answer == null ? "null" : StandardCharsets.UTF_8.decode((ByteBuffer) answer).toString()));
            ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            if (picker != null && picker.requestCode == 4201)
            {
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(FolderDocumentsProvider.treeUri()));
            }
            for (long end = System.currentTimeMillis() + 30000; reply.get() == null && System.currentTimeMillis() < end; )
            {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            System.out.println(line.substring(0, space) + " <- " + (reply.get() == null ? "(no reply)" : reply.get()));
        }
    }
}
