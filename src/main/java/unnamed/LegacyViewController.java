/*
 * The legacy (texture) platform-views controller: it keeps the live views by id, owns the channel
 * handler that carries out platform-view calls on them, and disposes or resets them.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class LegacyViewController
{
    // The accessibility bridge attached to a controller's views; null when detached
    public static final class AccessibilityDelegate
    {
        public io.flutter.view.AccessibilityBridge bridge;
    }

    public final Context context;
    public final Map<Integer, View> views = new HashMap<>();
    public final ViewChannelHandler channelHandler = new ViewChannelHandler(this);
    public final AccessibilityDelegate accessibilityDelegate = new AccessibilityDelegate();
    public boolean synchronizeToNativeViewHierarchy = true;

    public LegacyViewController(Context context)
    {
        this.context = context;
    }

    public boolean isViewActive(int viewId)
    {
        return views.containsKey(viewId);
    }

    public void dispose(int viewId)
    {
        views.remove(viewId);
    }

    public void reset()
    {
        views.clear();
    }
}
