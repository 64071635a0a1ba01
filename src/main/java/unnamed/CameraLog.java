/*
 * Log calls of the camera code, written through android.util.Log under the caller's tag.
 */
package unnamed;

import android.util.Log;

public class CameraLog
{
    public static void debug(String tag, String message)
    {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message)
    {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable error)
    {
        Log.e(tag, message, error);
    }

    // Reports a misuse that is ignored
    public static void report(String message)
    {
        Log.w("Logs", message);
    }
}
