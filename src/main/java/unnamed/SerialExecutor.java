/*
 * An Executor that hands its tasks to a delegate one at a time, in the order they were submitted.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor
{
    private final Executor delegate;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SerialExecutor(Executor delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public synchronized void execute(Runnable command)
    {
        tasks.add(() ->
        {
            try
            {
                command.run();
            }
            finally
            {
                scheduleNext();
            }
        });
        if (active == null)
        {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext()
    {
        active = tasks.poll();
        if (active != null)
        {
            delegate.execute(active);
        }
    }
}
