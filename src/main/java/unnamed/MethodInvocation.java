/*
 * One class, several roles picked by kind (Kotlin also calls it MethodCallData). Kind 7 is a
 * method call: its name in method and its arguments, read by key. Kind 8 is the method-call
 * handler a channel registers on its transport: it decodes each binary message into a call for
 * the handler and encodes the handler's answer as an envelope into the reply. Kinds 22 and 29 are
 * future callbacks: 22 logs the outcome of a recorder's new session setup, the created encoder
 * while the session is still the recorder's current one, or the failure (owner a SessionHolder,
 * target the session); 29 hands a linked surface output to the processor of a surface-processor
 * node (owner the node, target the output edge).
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Map;

public final class MethodInvocation implements MessageHandler, FutureCallback
{
    public final int kind;
    public final Object method;
    public final Object arguments;
    // Other kinds: the object the role works for and the value it works on
    public final Object owner;
    public final Object target;

    public MethodInvocation(int kind, Object method, Object arguments)
    {
        this.kind = kind;
        this.method = method;
        this.arguments = arguments;
        this.owner = null;
        this.target = null;
    }

    public MethodInvocation(int kind, Object owner, Object target, boolean unused)
    {
        this.kind = kind;
        this.method = null;
        this.arguments = null;
        this.owner = owner;
        this.target = target;
    }

    // The argument under key, or null when it is missing or there are no arguments
    public Object argument(String key)
    {
        return arguments == null ? null : ((Map<?, ?>) arguments).get(key);
    }

    @Override
    public void handleCall(Object message, Reply reply)
    {
        CallCodec codec = (CallCodec) ((DocumentTreeHandler) owner).third;
        MethodInvocation call = codec.decodeMethodCall((ByteBuffer) message);
        ((ErrorCallback) target).onMethodCall(call, new Callback()
        {
            @Override
            public void success(Object result)
            {
                reply.reply(codec.encodeSuccessEnvelope(result));
            }

            @Override
            public void error(String code, String errorMessage, Object details)
            {
                reply.reply(codec.encodeErrorEnvelope(code, errorMessage, details));
            }

            @Override
            public void notImplemented()
            {
                reply.reply(null);
            }
        });
    }

    @Override
    public void onSuccess(Object result)
    {
        if (kind == 29)
        {
            ((FrameProcessor) ((DocumentTreeHandler) owner).second).onOutputSurface((SurfaceOutputFunction.Output) result);
        }
        else if (((SessionHolder) owner).recorder.encoderSession == target)
        {
            CameraLog.debug("Recorder", "VideoEncoder is created: " + result);
        }
    }

    @Override
    public void onFailure(Throwable error)
    {
        if (kind == 29)
        {
            CameraLog.warn("SurfaceProcessorNode", "No surface for output edge " + target + ": " + error);
        }
        else
        {
            CameraLog.error("Recorder", "VideoEncoder setup failed for " + target, error);
        }
    }
}
