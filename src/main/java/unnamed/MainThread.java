/*
 * Main-thread helpers: check() fails off the main looper's thread, post() runs a task on it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThread
{
    public static void check()
    {
        if (Looper.myLooper() != Looper.getMainLooper())
        {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    public static void post(Runnable task)
    {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
