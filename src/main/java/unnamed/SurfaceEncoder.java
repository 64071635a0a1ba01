/*
 * The surface input of a video encoder: frames reach the codec through this surface.
 */
package unnamed;

import android.view.Surface;

public class SurfaceEncoder
{
    public final Surface surface;

    public SurfaceEncoder(Surface surface)
    {
        this.surface = surface;
    }
}
