/*
 * What a surface output needs for its transform: the camera (null without a camera transform).
 * Input size, crop, rotation and mirroring are taken but not kept, as nothing reads them.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public class TransformInfo
{
    public final BoundCamera camera;

    public TransformInfo(Size inputSize, Rect cropRect, BoundCamera camera, int rotationDegrees, boolean mirroring)
    {
        this.camera = camera;
    }
}
