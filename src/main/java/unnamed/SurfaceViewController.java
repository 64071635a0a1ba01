/*
 * The SurfaceControl platform-views controller: it records the view ids it has seen, keeps the
 * registry of view factories by type and holds the engine's FlutterJNI (null until attached).
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SurfaceViewController
{
    public static final class Registry
    {
        public final Map<String, Object> factories = new HashMap<>();
    }

    public final ViewControllerHolder holder = new ViewControllerHolder(this);
    public final LegacyViewController.AccessibilityDelegate accessibilityDelegate = new LegacyViewController.AccessibilityDelegate();
    public final Registry registry = new Registry();
    public final Set<Integer> trackedViews = new HashSet<>();
    public FlutterJNI flutterJNI;

    public void trackView(int viewId)
    {
        trackedViews.add(viewId);
    }

    public void reset()
    {
        trackedViews.clear();
    }
}
