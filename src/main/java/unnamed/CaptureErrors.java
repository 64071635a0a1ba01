/*
 * Reports image-capture failures: logs them and hands them to the error tracker.
 */
package unnamed;

import android.util.Log;

public final class CaptureErrors
{
    private CaptureErrors()
    {
    }

    public static void report(CaptureFailure error, ErrorTracker tracker)
    {
        Log.e("CaptureErrors", "Image capture failed with code " + error.code, error);
        tracker.record(error);
    }
}
