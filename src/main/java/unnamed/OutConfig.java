/*
 * One requested output of a surface-processor node: its targets, format and size, the crop of the
 * input it shows, and the rotation and mirroring applied on the way.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public class OutConfig
{
    public final int targets;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final boolean isMirroring;

    public OutConfig(int targets, int format, Size size, Rect cropRect, int rotationDegrees, boolean isMirroring)
    {
        this.targets = targets;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.isMirroring = isMirroring;
    }
}
