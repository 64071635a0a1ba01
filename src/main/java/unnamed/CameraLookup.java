/*
 * Looks up camera characteristics through the camera manager.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Wraps one CameraManager. The static metadataFor takes the lookup as its first argument and asks
 * the manager on every call, with no caching.
 */
public class CameraLookup
{
    public final CameraManager manager;

    public CameraLookup(CameraManager manager)
    {
        this.manager = manager;
    }

    public static CameraCharacteristics metadataFor(CameraLookup lookup, String cameraId) throws CameraAccessException
    {
        // A camera that cannot be reached raises CameraAccessException, which reaches the caller
        // unchanged.
        return lookup.manager.getCameraCharacteristics(cameraId);
    }
}
