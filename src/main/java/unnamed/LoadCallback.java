/*
 * Forwards the emoji font load outcome to an InitCallback and then shuts the load pool down.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Shuts the pool down once the outcome has been forwarded, so the pool takes no new tasks after
 * the font load ends.
 */
public final class LoadCallback implements InitCallback
{
    private final InitCallback callback;
    private final ThreadPoolExecutor pool;

    public LoadCallback(InitCallback callback, ThreadPoolExecutor pool)
    {
        this.callback = callback;
        this.pool = pool;
    }

    @Override
    public void onLoaded(Typeface typeface)
    {
        // The finally block shuts the pool down even when the wrapped callback throws, and that
        // exception still reaches the caller.
        try
        {
            callback.onLoaded(typeface);
        }
        finally
        {
            pool.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error)
    {
        // Failure gets the same shutdown as success.
        try
        {
            callback.onFailed(error);
        }
        finally
        {
            pool.shutdown();
        }
    }
}
