/*
 * Gives access to the AudioStreamImpl whose callback a DispatchRunnable kind-2 task replaces.
 */
package unnamed;

public final class AudioStreamHolder
{
    public final AudioStreamImpl audioStream;

    public AudioStreamHolder(AudioStreamImpl audioStream)
    {
        this.audioStream = audioStream;
    }
}
