/*
 * Thread checks: whether the calling thread is the main (Looper) thread.
 */
package unnamed;

import android.os.Looper;

public final class Threads
{
    private Threads()
    {
    }

    public static boolean isMainThread()
    {
        return Looper.getMainLooper().isCurrentThread();
    }
}
