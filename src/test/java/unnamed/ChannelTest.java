/*
 * DocumentTreeHandler's channel role (kind 10) over the engine's messenger with the default codec.
 */
package unnamed;

import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class ChannelTest
{
    /**
     * One messenger serves every channel a test makes; channels are told apart by their names.
     */
    private final DartExecutor messenger = new DartExecutor();
    /**
     * Answers in arrival order, so one assertion checks the whole sequence.
     */
    private final List<Object> answers = new ArrayList<>();

    /**
     * The callback gets whichever of success, error or notImplemented the handler chose.
     */
    @Test
    public void invokeMethodAnswersSuccessErrorOrNotImplemented()
    {
        DocumentTreeHandler channel = new DocumentTreeHandler(messenger, "calls");
        channel.setMethodCallHandler((call, result) ->
        {
            switch ((String) call.method)
            {
                // The cast to Long holds only because the codec round trip turns the Integer 21
                // into a Long, giving 42L.
                case "twice" -> result.success(2 * (Long) call.argument("n"));
                case "fail" -> result.error("E", "bad", Arrays.asList(1L));
                default -> result.notImplemented();
            }
        });
        Callback callback = new Callback()
        {
            @Override
            public void success(Object result)
            {
                answers.add(result);
            }

            @Override
            public void error(String code, String message, Object details)
            {
                answers.add(Arrays.asList(code, message, details));
            }

            @Override
            public void notImplemented()
            {
                answers.add("none");
            }
        };
        channel.invokeMethod("twice", Map.of("n", 21), callback);
        channel.invokeMethod("fail", null, callback);
        channel.invokeMethod("other", null, callback);
        // No looper is pumped before this check, so all three answers arrived before invokeMethod
        // returned.
        assertEquals(Arrays.asList(42L, Arrays.asList("E", "bad", Arrays.asList(1L)), "none"), answers);
    }

    /**
     * With no executor given, the handler runs inside send. With a queue as executor, it runs only
     * when the queued task runs. Once handlers are cleared, sends get null replies and nothing is
     * queued.
     */
    @Test
    public void sendReachesTheMessageHandlerDirectlyOrOnItsQueue()
    {
        MessageHandler echo = (message, reply) -> reply.reply(Arrays.asList(message, "back"));
        DocumentTreeHandler channel = new DocumentTreeHandler(messenger, "plain");
        channel.setMessageHandler(echo);
        channel.send("hi", answers::add);
        assertEquals(Arrays.asList(Arrays.asList("hi", "back")), answers);

        List<Runnable> queued = new ArrayList<>();
        // queued::add serves as the executor, so the handler's work waits in the list until the
        // test runs it.
        DocumentTreeHandler onQueue = new DocumentTreeHandler(messenger, "queued", DefaultCodec.INSTANCE, queued::add, 10);
        onQueue.setMessageHandler(echo);
        onQueue.send("q", answers::add);
        // Still one answer, because the queued echo has not run yet.
        assertEquals(1, answers.size());
        queued.remove(0).run();
        assertEquals(Arrays.asList("q", "back"), answers.get(1));

        channel.setMessageHandler(null);
        onQueue.setMessageHandler(null);
        channel.send("gone", answers::add);
        onQueue.send("gone", answers::add);
        // With no handler, both channels answer null at once, and the queued one adds no task.
        assertEquals(Arrays.asList(null, null), answers.subList(2, 4));
        assertEquals(0, queued.size());
    }
}
