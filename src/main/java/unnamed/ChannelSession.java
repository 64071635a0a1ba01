/*
 * A session over a channel that sends requests synchronously, with a flag telling whether the
 * session is still active.
 */
package unnamed;

public final class ChannelSession
{
    public final ChannelRunner.Channel channel;
    public volatile boolean isActive = true;

    public ChannelSession(ChannelRunner.Channel channel)
    {
        this.channel = channel;
    }
}
