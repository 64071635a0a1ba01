/*
 * The codec of a method channel: method calls to the binary form and back, and the reply
 * envelopes (a success value, or an error code, message and details).
 */
package unnamed;

import java.nio.ByteBuffer;

public interface CallCodec
{
    ByteBuffer encodeMethodCall(MethodInvocation call);

    MethodInvocation decodeMethodCall(ByteBuffer message);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

    // Passes a decoded envelope to the callback as success or error
    void decodeEnvelope(ByteBuffer envelope, Callback callback);
}
