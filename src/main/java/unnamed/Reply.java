/*
 * Sends one answer back to the caller of a channel message (a ByteBuffer at the transport level).
 */
package unnamed;

public interface Reply
{
    void reply(Object value);
}
