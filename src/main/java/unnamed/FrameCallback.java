/*
 * Base of the surface-update callbacks. owner keeps the listeners registered for surface updates
 * (a callback owns its own list unless given another owner), and pendingListeners those whose
 * update has not run yet. get() supplies what the callback provides.
 */
package unnamed;

import java.util.ArrayList;

public abstract class FrameCallback
{
    public FrameCallback owner = this;
    public final ArrayList<CameraEventListener> listeners = new ArrayList<>();
    public final ArrayList<CameraEventListener> pendingListeners = new ArrayList<>();

    public abstract Object get();
}
