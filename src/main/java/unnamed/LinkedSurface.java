/*
 * The surface shared by an edge and the surface requests it makes: servicedFuture completes with
 * the Surface once one is provided, or fails when the request is declined.
 */
package unnamed;

public class LinkedSurface
{
    public final ResultFuture servicedFuture = new ResultFuture();

    public ResultFuture surfaceFuture()
    {
        return servicedFuture;
    }
}
