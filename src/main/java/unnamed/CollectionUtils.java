/*
 * Collection helpers.
 */
package unnamed;

import java.util.Collection;

public final class CollectionUtils
{
    private CollectionUtils()
    {
    }

    // The size of a Collection, or the default for any other Iterable.
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize)
    {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
