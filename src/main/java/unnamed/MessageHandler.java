/*
 * The handler of a message channel: it receives each message (decoded, or the raw ByteBuffer at
 * the transport level) and a Reply to answer it through exactly once.
 */
package unnamed;

public interface MessageHandler
{
    void handleCall(Object message, Reply reply);
}
