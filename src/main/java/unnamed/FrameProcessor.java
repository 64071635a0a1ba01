/*
 * A surface processor (an effect): it provides the surface for its input request and draws into
 * the surface outputs it is given. Its tasks run on its own thread; once released, or when a task
 * is rejected, the failure task runs instead.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FrameProcessor
{
    public final AtomicBoolean released = new AtomicBoolean();
    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    // Provides a surface for the input request (request.provideSurface) or declines it
    public abstract void onInputSurface(SurfaceRequestHolder request);

    // Receives an output to draw to (MethodInvocation kind 29, once its surface is linked)
    public abstract void onOutputSurface(SurfaceOutputFunction.Output output);

    public void executeSafely(Runnable task, Runnable onFailure)
    {
        if (released.get())
        {
            onFailure.run();
            return;
        }
        try
        {
            thread.execute(task);
        }
        catch (RejectedExecutionException e)
        {
            onFailure.run();
        }
    }

    public void release()
    {
        if (released.compareAndSet(false, true))
        {
            thread.shutdown();
        }
    }
}
