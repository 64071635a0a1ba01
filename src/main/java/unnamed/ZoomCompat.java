/*
 * Zoom helpers. A camera's view angle follows from its focal length and sensor width; the default
 * view angle is that of the default (logical) camera, and the ratio of the two is the intrinsic
 * zoom of another camera.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.SizeF;

public class ZoomCompat
{
    private final CameraCharacteristics defaultCamera;

    public ZoomCompat(CameraCharacteristics defaultCamera)
    {
        this.defaultCamera = defaultCamera;
    }

    // View angle of the default camera, against which the given camera is compared
    public float defaultViewAngle(CameraCharacteristics metadata)
    {
        return viewAngle(focalLength(defaultCamera), sensorSize(defaultCamera));
    }

    public static float focalLength(CameraCharacteristics metadata)
    {
        float[] lengths = metadata.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        if (lengths == null || lengths.length == 0)
        {
            throw new IllegalArgumentException("No focal length");
        }
        return lengths[0];
    }

    public static SizeF sensorSize(CameraCharacteristics metadata)
    {
        SizeF size = metadata.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        if (size == null)
        {
            throw new IllegalArgumentException("No sensor size");
        }
        return size;
    }

    // Horizontal view angle in degrees
    public static float viewAngle(float focalLength, SizeF sensorSize)
    {
        Checks.checkArgument("Focal length must be positive", focalLength > 0);
        return (float) Math.toDegrees(2 * Math.atan(sensorSize.getWidth() / (2 * focalLength)));
    }
}
