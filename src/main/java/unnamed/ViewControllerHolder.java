/*
 * Gives access to the surface platform-views controller that owns it.
 */
package unnamed;

public class ViewControllerHolder
{
    public final SurfaceViewController controller;

    public ViewControllerHolder(SurfaceViewController controller)
    {
        this.controller = controller;
    }
}
