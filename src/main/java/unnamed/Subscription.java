/*
 * A subscription's filters; removing one that it does not hold throws IllegalArgumentException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Subscription
{
    public final List<Filter> filters = new ArrayList<>();

    public void remove(Filter filter)
    {
        if (!filters.remove(filter))
        {
            throw new IllegalArgumentException("Filter not in subscription: " + filter);
        }
    }
}
