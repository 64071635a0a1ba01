/*
 * The transport-level reply to a message sent on a channel, decoded with the channel's codec.
 * Kind 0 passes the decoded message to a Reply; kind 1 passes a method-call envelope to a
 * Callback, and an empty reply (no handler on the other side) as not implemented.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ReplyAdapter implements Reply
{
    private final int kind;
    private final DocumentTreeHandler channel;
    private final Object target;

    public ReplyAdapter(int kind, DocumentTreeHandler channel, Object target)
    {
        this.kind = kind;
        this.channel = channel;
        this.target = target;
    }

    @Override
    public void reply(Object value)
    {
        ByteBuffer binary = (ByteBuffer) value;
        if (kind == 0)
        {
            ((Reply) target).reply(((MessageEncoder) channel.third).decodeMessage(binary));
        }
        else if (binary == null)
        {
            ((Callback) target).notImplemented();
        }
        else
        {
            ((CallCodec) channel.third).decodeEnvelope(binary, (Callback) target);
        }
    }
}
