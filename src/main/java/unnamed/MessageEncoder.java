/*
 * The codec of a message channel: one message object to the binary form and back.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface MessageEncoder
{
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
