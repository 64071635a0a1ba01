/*
 * Receives the platform-view calls of the Dart side: create, resize, move, touch, focus and
 * dispose views by id.
 */
package unnamed;

import io.flutter.view.AccessibilityBridge;

public interface CameraEventListener
{
    void attachAccessibilityBridge(AccessibilityBridge bridge);

    void resize(ResizeRequest request, Outcome onComplete);

    void createForPlatformViewLayer(CreateViewRequest request);

    void setSynchronizeToNativeViewHierarchy(boolean enabled);

    void offset(int viewId, double top, double left);

    void setDirection(int viewId, int direction);

    void updateView(long value, int viewId);

    void createPlatformView(CreateViewRequest request);

    boolean isViewActive(int viewId);

    void dispose(int viewId);

    void clearFocus(int viewId);

    void reset();

    void onTouch(TouchEvent event);

    long createForTextureLayer(CreateViewRequest request);

    void invalidateView(int viewId);

    boolean isSurfaceControlEnabled();
}
