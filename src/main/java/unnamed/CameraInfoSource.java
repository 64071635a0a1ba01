/*
 * Information about one camera: the names of the device quirks that apply to it.
 */
package unnamed;

import java.util.Set;

public class CameraInfoSource
{
    public final Set<String> quirks;

    public CameraInfoSource(Set<String> quirks)
    {
        this.quirks = quirks;
    }
}
