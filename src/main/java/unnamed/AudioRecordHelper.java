/*
 * Registers and unregisters a recording callback on an AudioRecord (API 29 and later).
 */
package unnamed;

import android.media.AudioManager;
import android.media.AudioRecord;

import java.util.concurrent.Executor;

/**
 * Static pass-throughs with no instances: registerCallback hands AudioRecord the executor the
 * callback will run on, and unregisterCallback removes a callback only when given the same object
 * that was registered.
 */
public final class AudioRecordHelper
{
    private AudioRecordHelper()
    {
    }

    public static void registerCallback(AudioRecord audioRecord, Executor executor, AudioManager.AudioRecordingCallback callback)
    {
        audioRecord.registerAudioRecordingCallback(executor, callback);
    }

    public static void unregisterCallback(AudioRecord audioRecord, AudioManager.AudioRecordingCallback callback)
    {
        audioRecord.unregisterAudioRecordingCallback(callback);
    }
}
