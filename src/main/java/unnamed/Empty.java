/*
 * Shared empty values.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Empty
{
    public static final List<Object> LIST = Collections.emptyList();

    private Empty()
    {
    }
}
