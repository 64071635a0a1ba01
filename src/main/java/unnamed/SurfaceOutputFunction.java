/*
 * Turns the surface linked to an output edge, once the consumer provides it, into the surface
 * output the processor draws to: a completed future of an Output. A closed edge throws, which
 * fails the chained future.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.function.Function;

public class SurfaceOutputFunction implements Function<Object, ResultFuture>
{
    private final ChannelCallbackHolder edge;
    private final TransformInfo info;

    // The surface itself arrives through the linked surface's future; format and the last argument
    // are unused
    public SurfaceOutputFunction(ChannelCallbackHolder edge, LinkedSurface surface, int format, TransformInfo info, Object unused)
    {
        this.edge = edge;
        this.info = info;
    }

    @Override
    public ResultFuture apply(Object surface)
    {
        edge.checkNotClosed();
        ResultFuture result = new ResultFuture();
        result.complete(new Output((Surface) surface, edge.streamSpec.resolution, info));
        return result;
    }

    public static class Output
    {
        public final Surface surface;
        public final Size size;
        public final TransformInfo info;

        Output(Surface surface, Size size, TransformInfo info)
        {
            this.surface = surface;
            this.size = size;
            this.info = info;
        }
    }
}
