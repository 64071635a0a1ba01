/*
 * DispatchRunnable kinds that run no Android class (0, 3 to 9, 11 and 13).
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import org.junit.Test;

public class DispatchRunnableTest
{
    private final List<Object> got = new ArrayList<>();

    // Kind 0: a Throwable wins over a list; only a null Throwable hands the list on
    @Test
    public void resultOrError()
    {
        ResultHolder holder = new ResultHolder(new ResultHolder.Listener()
        {
            @Override
            public void onError(Throwable error)
            {
                got.add(error);
            }

            @Override
            public void onResult(List result)
            {
                got.add(result);
            }
        });
        Exception error = new Exception();
        List<Object> list = List.of(1);
        new DispatchRunnable(error, holder, list, 0).run();
        new DispatchRunnable(null, holder, list, 0).run();
        assertEquals(List.of(error, list), got);
    }

    // Kinds 3, 4: the mapped source goes to the value consumer, or to the error consumer
    @Test
    public void trackSink()
    {
        new DispatchRunnable(new TrackSink(), null, () -> "value", (ValueConsumer) got::add, 3).run();
        new DispatchRunnable(new TrackSink(), null, () -> "error", (ErrorConsumer) got::add, 4).run();
        assertEquals(List.of("value", "error"), got);
    }

    // Kind 5: only the first entry with the key loses the filter; a missing filter is ignored
    @Test
    public void filterRemoval()
    {
        Filter filter = new Filter()
        {
        };
        Subscription first = new Subscription();
        Subscription later = new Subscription();
        first.filters.add(filter);
        later.filters.add(filter);
        ArrayList<Entry> entries = new ArrayList<>(List.of(new Entry("x", null), new Entry("k", first), new Entry("k", later)));
        new DispatchRunnable(entries, filter, "k", 5).run();
        new DispatchRunnable(entries, filter, "k", 5).run();
        assertEquals(List.of(), first.filters);
        assertEquals(List.of(filter), later.filters);
    }

    // Kinds 6, 8: a sent request completes the future with null, a failed send exceptionally
    @Test
    public void channelSend()
    {
        Request request = new Request();
        ChannelRunner.Channel failing = r ->
        {
            throw new IllegalStateException();
        };
        CompletableFutureHolder[] futures = {new CompletableFutureHolder(), new CompletableFutureHolder(), new CompletableFutureHolder(), new CompletableFutureHolder()};
        new DispatchRunnable(new ChannelRunner(got::add), request, futures[0]).run();
        new DispatchRunnable(new ChannelSession(got::add), request, futures[1]).run();
        new DispatchRunnable(new ChannelRunner(failing), request, futures[2]).run();
        new DispatchRunnable(new ChannelSession(failing), request, futures[3]).run();
        assertEquals(List.of(request, request), got);
        assertNull(futures[0].future.getNow(request));
        assertNull(futures[1].future.getNow(request));
        assertTrue(futures[2].future.isCompletedExceptionally() && futures[3].future.isCompletedExceptionally());
    }

    // Kinds 7, 9: isActive as it stands when the task runs picks onSuccess or onError
    @Test
    public void activeCheck()
    {
        ChannelRunner runner = new ChannelRunner(null);
        ChannelSession session = new ChannelSession(null);
        Runnable ok = () -> got.add("ok");
        Runnable no = () -> got.add("no");
        Runnable runnerTask = new DispatchRunnable(runner, ok, no, 7);
        Runnable sessionTask = new DispatchRunnable(session, ok, no, 9);
        runnerTask.run();
        sessionTask.run();
        runner.isActive = false;
        session.isActive = false;
        runnerTask.run();
        sessionTask.run();
        assertEquals(List.of("ok", "ok", "no", "no"), got);
    }

    // Kind 11: the encoder error reaches the recorder's listener with its message and cause
    @Test
    public void encodeError()
    {
        Exception cause = new Exception();
        DocumentTreeHandler listener = new DocumentTreeHandler(null, (EncodeErrorConsumer) got::add, null, new VideoRecorder(null, null, null), 0, true);
        new DispatchRunnable(listener, 0, "failed", cause).run();
        RecorderError error = (RecorderError) got.get(0);
        assertEquals("failed", error.getMessage());
        assertSame(cause, error.getCause());
    }

    // Kind 13: an observer gets the last value at once on its executor; again, it only replaces the
    // executor; a null one changes nothing
    @Test
    public void observerRegistration()
    {
        CallbackRegistry registry = new CallbackRegistry();
        registry.lastValue = new Snapshot();
        Listener observer = got::add;
        Executor direct = Runnable::run;
        Executor other = Runnable::run;
        new DispatchRunnable(registry, observer, direct, 13).run();
        new DispatchRunnable(registry, observer, other, 13).run();
        assertThrows(NullPointerException.class, () -> new DispatchRunnable(registry, null, direct, 13).run());
        assertEquals(Map.of(observer, other), registry.listeners);
        assertEquals(List.of(registry.lastValue, registry.lastValue), got);
    }
}
