/*
 * Registers a message channel's handler on the transport (kind 8): each binary message is decoded
 * with the channel's codec for the handler, and its answer is encoded back into the reply.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class MessageHandlerAdapter implements MessageHandler
{
    private final DocumentTreeHandler channel;
    private final MessageHandler handler;

    public MessageHandlerAdapter(int kind, DocumentTreeHandler channel, MessageHandler handler, boolean unused)
    {
        this.channel = channel;
        this.handler = handler;
    }

    @Override
    public void handleCall(Object message, Reply reply)
    {
        MessageEncoder codec = (MessageEncoder) channel.third;
        handler.handleCall(codec.decodeMessage((ByteBuffer) message), value -> reply.reply(codec.encodeMessage(value)));
    }
}
