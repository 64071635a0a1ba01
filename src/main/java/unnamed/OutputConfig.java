/*
 * An output request: its size, an int, an id and a list. The settings, options, hints and limits
 * are taken but not kept, as nothing reads them.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public class OutputConfig
{
    public final Size size;
    public final int i;
    public final String id;
    public final List list;

    public OutputConfig(Size size, int i, String id, OutputSettings outputSettings, OutputOptions outputOptions,
                        OutputHints outputHints, OutputLimits outputLimits, List list)
    {
        this.size = size;
        this.i = i;
        this.id = id;
        this.list = list;
    }
}
