/*
 * An output request: its size, an int, an id, the settings, options, hints and limits, and a list.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public class OutputConfig
{
    public final Size size;
    public final int i;
    public final String id;
    public final OutputSettings outputSettings;
    public final OutputOptions outputOptions;
    public final OutputHints outputHints;
    public final OutputLimits outputLimits;
    public final List list;

    public OutputConfig(Size size, int i, String id, OutputSettings outputSettings, OutputOptions outputOptions,
                        OutputHints outputHints, OutputLimits outputLimits, List list)
    {
        this.size = size;
        this.i = i;
        this.id = id;
        this.outputSettings = outputSettings;
        this.outputOptions = outputOptions;
        this.outputHints = outputHints;
        this.outputLimits = outputLimits;
        this.list = list;
    }
}
