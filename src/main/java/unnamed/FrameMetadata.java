/*
 * Capture-result metadata of one frame, read by camera2 CaptureResult key.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

public class FrameMetadata
{
    public final CaptureResult values;

    public FrameMetadata(CaptureResult values)
    {
        this.values = values;
    }
}
