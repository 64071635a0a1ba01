/*
 * Carries out platform-view channel calls on the legacy controller's views: creating them,
 * resizing, moving, touch, focus and redraw.
 */
package unnamed;

import android.view.View;

public class ViewChannelHandler
{
    public final LegacyViewController controller;

    public ViewChannelHandler(LegacyViewController controller)
    {
        this.controller = controller;
    }

    public void createForPlatformViewLayer(CreateViewRequest request)
    {
        controller.views.put(request.viewId, new View(controller.context));
    }

    // The texture id is the view id
    public long createForTextureLayer(CreateViewRequest request)
    {
        createForPlatformViewLayer(request);
        return request.viewId;
    }

    public void resize(ResizeRequest request, Outcome onComplete)
    {
        controller.views.get(request.viewId).layout(0, 0, request.width, request.height);
        onComplete.onResized(request.width, request.height);
    }

    public void offset(int viewId, double top, double left)
    {
        View view = controller.views.get(viewId);
        view.setX((float) left);
        view.setY((float) top);
    }

    public void setDirection(int viewId, int direction)
    {
        controller.views.get(viewId).setLayoutDirection(direction);
    }

    // Keeps the value the Dart side sent for the view as its tag
    public void updateView(long value, int viewId)
    {
        controller.views.get(viewId).setTag(value);
    }

    public void clearFocus(int viewId)
    {
        controller.views.get(viewId).clearFocus();
    }

    public void onTouch(TouchEvent event)
    {
        controller.views.get(event.viewId).dispatchTouchEvent(event.event);
    }

    public void invalidateView(int viewId)
    {
        controller.views.get(viewId).invalidate();
    }
}
