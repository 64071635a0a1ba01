/*
 * OutputConfig that also keeps an ExtraConfig. Objects.requireNonNull checks size before the
 * superclass constructor receives it, while extraConfig itself may be null.
 */
package unnamed;

import android.util.Size;

import java.util.List;
import java.util.Objects;

public final class ExtendedSizeRequest extends OutputConfig
{

    public final ExtraConfig extraConfig;

    public ExtendedSizeRequest(Size size, int i, String id, ExtraConfig extraConfig, OutputSettings outputSettings,
                               OutputOptions outputOptions, OutputHints outputHints, OutputLimits outputLimits,
                               List list)
    {

        super(Objects.requireNonNull(size), i, id, outputSettings, outputOptions, outputHints, outputLimits, list);
        this.extraConfig = extraConfig;
    }
}
