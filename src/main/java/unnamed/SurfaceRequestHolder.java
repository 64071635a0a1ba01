/*
 * A request for a surface of the given resolution, frame rate range and dynamic range. It counts
 * as serviced once a surface is provided or the request is declined.
 */
package unnamed;

import android.util.Range;
import android.util.Size;
import android.view.Surface;

import java.util.concurrent.CancellationException;

public class SurfaceRequestHolder
{
    public final LinkedSurface surfaceRequest;
    public final Request request;
    public final Size resolution;
    public final Range<Integer> frameRateRange;

    public SurfaceRequestHolder(LinkedSurface surfaceRequest, Request request, Size resolution, Range<Integer> frameRateRange)
    {
        this.surfaceRequest = surfaceRequest;
        this.request = request;
        this.resolution = resolution;
        this.frameRateRange = frameRateRange;
    }

    public void provideSurface(Surface surface)
    {
        surfaceRequest.servicedFuture.complete(surface);
    }

    public void declineSurface()
    {
        surfaceRequest.servicedFuture.completeExceptionally(new CancellationException("Surface request will not complete."));
    }
}
