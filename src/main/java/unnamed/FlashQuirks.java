/*
 * Flash quirks of a camera: captures with flash on its ultra-wide camera come out underexposed.
 */
package unnamed;

public final class FlashQuirks
{
    public static final String UW_UNDEREXPOSED_FLASH = "UwCameraUnderexposedFlashCaptureQuirk";

    private FlashQuirks()
    {
    }

    public static boolean hasUltraWideUnderexposure(CameraInfoSource cameraInfo)
    {
        return cameraInfo.quirks.contains(UW_UNDEREXPOSED_FLASH);
    }
}
