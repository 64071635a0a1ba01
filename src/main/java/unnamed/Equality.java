/*
 * Null-safe equality: true when both are null or a.equals(b).
 */
package unnamed;

import java.util.Objects;

public final class Equality
{
    private Equality()
    {
    }

    public static boolean areEqual(Object a, Object b)
    {
        return Objects.equals(a, b);
    }
}
