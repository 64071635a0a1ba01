/*
 * Executors of the camera code.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class CameraExecutors
{
    private CameraExecutors()
    {
    }

    // Runs each task on the main looper
    public static Executor mainThreadExecutor()
    {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
