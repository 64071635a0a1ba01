/*
 * A channel that sends requests synchronously, with a flag telling whether it is still active.
 */
package unnamed;

public final class ChannelRunner
{
    public interface Channel
    {
        void send(Request request);
    }

    public final Channel channel;
    public volatile boolean isActive = true;

    public ChannelRunner(Channel channel)
    {
        this.channel = channel;
    }
}
