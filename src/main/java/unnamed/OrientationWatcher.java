/*
 * Orientation sensor listener started by operation 1: on every change it stores the manager's
 * current orientation in lastOrientation.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

public final class OrientationWatcher extends OrientationEventListener
{
    private final OrientationManager manager;

    public OrientationWatcher(OrientationManager manager, Context context, int rate)
    {
        super(context, rate);
        this.manager = manager;
    }

    @Override
    public void onOrientationChanged(int angle)
    {
        manager.lastOrientation = manager.getOrientation();
    }
}
