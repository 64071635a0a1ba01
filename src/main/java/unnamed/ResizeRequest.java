/*
 * A request to resize a platform view to a new width and height in pixels.
 */
package unnamed;

public class ResizeRequest
{
    public final int viewId;
    public final int width;
    public final int height;

    public ResizeRequest(int viewId, int width, int height)
    {
        this.viewId = viewId;
        this.width = width;
        this.height = height;
    }
}
