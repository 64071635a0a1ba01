/*
 * The engine's binary messenger: sends ByteBuffer messages on named channels and routes incoming
 * ones to the handler registered for the channel, on its HandlerQueue when it has one.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface MessageTransport
{
    // reply may be null; it receives the binary answer as a ByteBuffer
    void send(String channel, ByteBuffer message, Reply reply);

    // A null handler unregisters the channel
    void setMessageHandler(String channel, MessageHandler handler);

    void setMessageHandlerOnQueue(String channel, MessageHandler handler, HandlerQueue queue);
}
