/*
 * One edge of the surface graph (Kotlin also calls it SurfaceEdge): its stream spec, transform,
 * rotation and mirroring, and the surface it links to exactly one consumer. Surface requests made
 * from the edge share its linked surface. Invalidating the edge frees it to link again, to a new
 * surface, and runs its invalidation listeners.
 * Targets, format, crop and target rotation are taken but not kept, as nothing reads them.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class ChannelCallbackHolder
{
    public final StreamSpec streamSpec;
    public final Matrix sensorToBufferTransform;
    public final boolean hasCameraTransform;
    public final int rotationDegrees;
    public final boolean isMirroring;
    public LinkedSurface linkedSurface = new LinkedSurface();
    public final List<Runnable> onInvalidatedListeners = new ArrayList<>();
    public boolean hasConsumer;
    private boolean closed;

    public ChannelCallbackHolder(int targets, int format, StreamSpec streamSpec, Matrix sensorToBufferTransform, boolean hasCameraTransform, Rect cropRect, int rotationDegrees, int targetRotation, boolean mirroring)
    {
        this.streamSpec = streamSpec;
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.hasCameraTransform = hasCameraTransform;
        this.rotationDegrees = rotationDegrees;
        this.isMirroring = mirroring;
    }

    public void checkNotClosed()
    {
        Checks.checkState("Edge is already closed.", !closed);
    }

    public void close()
    {
        closed = true;
    }

    public void addOnInvalidatedListener(Runnable listener)
    {
        onInvalidatedListeners.add(listener);
    }

    public void invalidate()
    {
        hasConsumer = false;
        linkedSurface = new LinkedSurface();
        for (Runnable listener : new ArrayList<>(onInvalidatedListeners))
        {
            listener.run();
        }
    }

    public SurfaceRequestHolder createSurfaceRequest(BoundCamera camera, boolean hasCameraTransform)
    {
        return new SurfaceRequestHolder(linkedSurface, null, streamSpec.resolution, null);
    }
}
