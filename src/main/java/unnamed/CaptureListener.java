/*
 * Listener of one image capture. Its registrar's API runs tasks on the main thread, where
 * MainThreadTask kind 2 hands it the message of a failed capture.
 */
package unnamed;

import android.os.Looper;

public abstract class CaptureListener
{
    public final Registrar registrar;

    protected CaptureListener(Registrar registrar)
    {
        this.registrar = registrar;
    }

    // Receives the user message of a failed capture, on the main thread
    public abstract void onError(String message);

    public static class Registrar
    {
        public final Api api = new Api();
    }

    public static class Api
    {
        // Runs the task at once on the main thread, else posts it there
        public void runOnMainThread(Runnable task)
        {
            if (Looper.myLooper() == Looper.getMainLooper())
            {
                task.run();
            }
            else
            {
                MainThread.post(task);
            }
        }
    }
}
