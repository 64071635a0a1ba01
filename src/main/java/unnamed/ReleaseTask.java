/*
 * Finishes releasing a surface-processor node on the main thread: closes every output edge that
 * transform built (none when transform never ran).
 */
package unnamed;

public class ReleaseTask implements Runnable
{
    private final DocumentTreeHandler owner;

    // kind is always 29, this task's only role
    public ReleaseTask(DocumentTreeHandler owner, int kind)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        OutputEdges edges = (OutputEdges) owner.fourth;
        if (edges != null)
        {
            for (ChannelCallbackHolder edge : edges.values())
            {
                edge.close();
            }
        }
    }
}
