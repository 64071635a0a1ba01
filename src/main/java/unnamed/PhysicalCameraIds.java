/*
 * Checks a physical camera id before it is looked up.
 */
package unnamed;

public final class PhysicalCameraIds
{
    private PhysicalCameraIds()
    {
    }

    public static void verify(String cameraId)
    {
        Checks.checkArgument("Physical camera id must not be empty", !cameraId.isEmpty());
    }
}
