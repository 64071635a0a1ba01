/*
 * The stream an edge carries. toBuilder() gives an editable copy, which build() returns as the new
 * spec.
 */
package unnamed;

import android.util.Size;

public class StreamSpec
{
    public Size resolution;

    public StreamSpec(Size resolution)
    {
        this.resolution = resolution;
    }

    public StreamSpec toBuilder()
    {
        return new StreamSpec(resolution);
    }

    public StreamSpec build()
    {
        return this;
    }
}
