/*
 * Geometry helpers for surface transforms.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public final class Transforms
{
    private static final RectF NORMALIZED = new RectF(-1, -1, 1, 1);

    private Transforms()
    {
    }

    // Maps source onto target, rotating by rotationDegrees and mirroring horizontally if asked
    public static Matrix rectToRect(RectF source, RectF target, int rotationDegrees, boolean mirroring)
    {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(source, NORMALIZED, Matrix.ScaleToFit.FILL);
        matrix.postRotate(rotationDegrees);
        if (mirroring)
        {
            matrix.postScale(-1, 1);
        }
        Matrix toTarget = new Matrix();
        toTarget.setRectToRect(NORMALIZED, target, Matrix.ScaleToFit.FILL);
        matrix.postConcat(toTarget);
        return matrix;
    }

    public static RectF sizeToRectF(Size size)
    {
        return new RectF(0, 0, size.getWidth(), size.getHeight());
    }

    public static Size rectToSize(Rect rect)
    {
        return new Size(rect.width(), rect.height());
    }

    // Swaps width and height for 90 and 270 degrees
    public static Size rotateSize(int rotationDegrees, Size size)
    {
        return rotationDegrees % 180 == 0 ? size : new Size(size.getHeight(), size.getWidth());
    }

    // Aspect ratios match when they differ by no more than rounding either size to whole pixels
    public static boolean isAspectRatioMatching(Size a, Size b)
    {
        long difference = Math.abs((long) a.getWidth() * b.getHeight() - (long) b.getWidth() * a.getHeight());
        return 2 * difference <= Math.max(a.getWidth() + a.getHeight(), b.getWidth() + b.getHeight());
    }
}
