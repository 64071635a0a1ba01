/*
 * Stand-in for Flutter's DartExecutor, the engine's binary messenger. One routing table serves
 * both directions: send() hands a message to the handler registered for the channel (on its
 * HandlerQueue when it has one, else on the caller's thread) and passes the handler's reply back.
 * A channel without a handler answers null; a handler that throws is logged with its channel and
 * answered null, as the engine does. The Dart side is simulated by calling send().
 */
package io.flutter.embedding.engine.dart;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.HandlerQueue;
import unnamed.MessageHandler;
import unnamed.MessageTransport;
import unnamed.Reply;

public class DartExecutor implements MessageTransport
{
    private final Map<String, MessageHandler> handlers = new ConcurrentHashMap<>();
    private final Map<String, HandlerQueue> queues = new ConcurrentHashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, Reply reply)
    {
        MessageHandler handler = handlers.get(channel);
        Reply answer = reply != null ? reply : value -> { };
        if (handler == null)
        {
            answer.reply(null);
            return;
        }
        Runnable call = () ->
        {
            try
            {
                handler.handleCall(message, answer);
            }
            catch (RuntimeException e)
            {
                Log.e("DartExecutor", "Uncaught exception in the message handler of " + channel, e);
                answer.reply(null);
            }
        };
        HandlerQueue queue = queues.get(channel);
        if (queue == null)
        {
            call.run();
        }
        else
        {
            queue.execute(call);
        }
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler)
    {
        setMessageHandlerOnQueue(channel, handler, null);
    }

    @Override
    public void setMessageHandlerOnQueue(String channel, MessageHandler handler, HandlerQueue queue)
    {
        queues.remove(channel);
        if (handler == null)
        {
            handlers.remove(channel);
            return;
        }
        handlers.put(channel, handler);
        if (queue != null)
        {
            queues.put(channel, queue);
        }
    }
}
