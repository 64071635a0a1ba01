/*
 * The recording-configuration listener bound to one AudioStreamImpl; the same object is
 * unregistered and registered again when the stream's callback executor changes.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioRouteListener extends AudioManager.AudioRecordingCallback
{
    public AudioRouteListener(AudioStreamImpl stream)
    {
    }
}
