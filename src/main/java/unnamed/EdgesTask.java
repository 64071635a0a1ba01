/*
 * Runs when a node's input edge is invalidated: invalidates every output edge in turn.
 */
package unnamed;

public class EdgesTask implements Runnable
{
    private final OutputEdges edges;

    // kind is always 4, this task's only role
    public EdgesTask(OutputEdges edges, int kind)
    {
        this.edges = edges;
    }

    @Override
    public void run()
    {
        for (ChannelCallbackHolder edge : edges.values())
        {
            edge.invalidate();
        }
    }
}
