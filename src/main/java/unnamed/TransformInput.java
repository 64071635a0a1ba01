/*
 * Input of a surface-processor node: its input edge and the outputs wanted from it.
 */
package unnamed;

import java.util.List;

public class TransformInput
{
    public final ChannelCallbackHolder inputEdge;
    public final List<OutConfig> outConfigs;

    public TransformInput(ChannelCallbackHolder inputEdge, List<OutConfig> outConfigs)
    {
        this.inputEdge = inputEdge;
        this.outConfigs = outConfigs;
    }
}
