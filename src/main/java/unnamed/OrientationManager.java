/*
 * One orientation session created by operation 0: the running listener, the last orientation it
 * reported, and the current orientation of the user interface.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;

public final class OrientationManager
{
    public final ApiRegistrar registrar;
    public OrientationEventListener listener;
    public String lastOrientation;

    public OrientationManager(ApiRegistrar registrar)
    {
        this.registrar = registrar;
    }

    // PORTRAIT_UP, PORTRAIT_DOWN, LANDSCAPE_LEFT or LANDSCAPE_RIGHT, from the configuration's
    // orientation and the display rotation (ROTATION_0 without a display).
    public String getOrientation()
    {
        Display display = registrar.host.getDisplay();
        int rotation = display == null ? Surface.ROTATION_0 : display.getRotation();
        boolean turned = rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
        if (registrar.host.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            return turned ? "LANDSCAPE_RIGHT" : "LANDSCAPE_LEFT";
        }
        return turned ? "PORTRAIT_DOWN" : "PORTRAIT_UP";
    }
}
