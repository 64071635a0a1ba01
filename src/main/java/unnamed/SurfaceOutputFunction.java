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
    private final int format;
    private final TransformInfo info;

    // The surface itself arrives through the linked surface's future; the last argument is unused
    public SurfaceOutputFunction(ChannelCallbackHolder edge, LinkedSurface surface, int format, TransformInfo info, Object unused)
    {
        this.edge = edge;
        this.format = format;
        this.info = info;
    }

    @Override
    public ResultFuture apply(Object surface)
    {
        edge.checkNotClosed();
        ResultFuture result = new ResultFuture();
        result.complete(new Output((Surface) surface, format, edge.streamSpec.resolution, info));
        return result;
    }

    public static class Output
    {
        public final Surface surface;
        public final int format;
        public final Size size;
        public final TransformInfo info;

        Output(Surface surface, int format, Size size, TransformInfo info)
        {
            this.surface = surface;
            this.format = format;
            this.size = size;
            this.info = info;
        }
    }
}
