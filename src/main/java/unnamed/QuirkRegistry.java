/*
 * The device quirks that apply to this device, keyed by quirk class: quirks.get(type) is the
 * quirk, or null when it does not apply.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class QuirkRegistry
{
    public static final Map<Class<?>, Object> quirks = new HashMap<>();

    private QuirkRegistry()
    {
    }
}
