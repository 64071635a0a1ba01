/*
 * Precondition checks that throw when a condition is false.
 */
package unnamed;

/**
 * Static guards that return normally when the condition holds. checkArgument throws
 * IllegalArgumentException with the message, checkState throws IllegalStateException with the
 * message, and checkCondition throws IllegalArgumentException with no message.
 */
public final class Checks
{
    private Checks()
    {
    }

    public static void checkArgument(String message, boolean condition)
    {
        if (!condition)
        {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(String message, boolean condition)
    {
        if (!condition)
        {
            throw new IllegalStateException(message);
        }
    }

    public static void checkCondition(boolean condition)
    {
        if (!condition)
        {
            throw new IllegalArgumentException();
        }
    }
}
