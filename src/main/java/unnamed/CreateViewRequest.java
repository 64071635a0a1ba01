/*
 * A request from the Dart side to create a platform view of a registered type under an id.
 */
package unnamed;

public class CreateViewRequest
{
    public final int viewId;
    public final String viewType;

    public CreateViewRequest(int viewId, String viewType)
    {
        this.viewId = viewId;
        this.viewType = viewType;
    }
}
