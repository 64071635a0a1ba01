/*
 * What a surface output needs for its transform: input size, crop, the camera (null without a
 * camera transform), rotation and mirroring.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public class TransformInfo
{
    public final Size inputSize;
    public final Rect cropRect;
    public final BoundCamera camera;
    public final int rotationDegrees;
    public final boolean mirroring;

    public TransformInfo(Size inputSize, Rect cropRect, BoundCamera camera, int rotationDegrees, boolean mirroring)
    {
        this.inputSize = inputSize;
        this.cropRect = cropRect;
        this.camera = camera;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
