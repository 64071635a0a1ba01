/*
 * An audio stream over an AudioRecord: its started and released flags, its data callback with the
 * executor that callback runs on, and the recording-configuration listener (API 29 and later).
 */
package unnamed;

import android.media.AudioRecord;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioStreamImpl
{
    public final AudioRecord audioRecord;
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean released = new AtomicBoolean();
    public AudioCallback callback;
    public Executor callbackExecutor;
    public AudioRouteListener recordingCallback;

    public AudioStreamImpl(AudioRecord audioRecord)
    {
        this.audioRecord = audioRecord;
    }

    public void checkNotReleased()
    {
        Checks.checkState("AudioStream has been released.", !released.get());
    }
}
