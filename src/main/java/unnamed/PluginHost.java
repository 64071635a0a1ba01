/*
 * What the orientation handlers reach through ApiRegistrar.host: the instance manager, the
 * activity (the Context of the orientation sensor) and the activity's current display.
 */
package unnamed;

import android.app.Activity;
import android.view.Display;

public final class PluginHost
{
    public final InstanceManager instanceManager = new InstanceManager();
    public final Activity context;

    public PluginHost(Activity context)
    {
        this.context = context;
    }

    // Null when no activity is attached.
    public Display getDisplay()
    {
        return context == null ? null : context.getWindowManager().getDefaultDisplay();
    }
}
