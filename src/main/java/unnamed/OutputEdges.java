/*
 * The output edges of a surface-processor node, one per OutConfig, in the order they were added.
 */
package unnamed;

import java.util.LinkedHashMap;

public class OutputEdges extends LinkedHashMap<OutConfig, ChannelCallbackHolder>
{
    public OutputEdges(int initialCapacity)
    {
        super(initialCapacity);
    }
}
