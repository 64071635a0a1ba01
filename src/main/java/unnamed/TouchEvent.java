/*
 * A touch on a platform view: the view id and the motion event to dispatch to it.
 */
package unnamed;

import android.view.MotionEvent;

public class TouchEvent
{
    public final int viewId;
    public final MotionEvent event;

    public TouchEvent(int viewId, MotionEvent event)
    {
        this.viewId = viewId;
        this.event = event;
    }
}
