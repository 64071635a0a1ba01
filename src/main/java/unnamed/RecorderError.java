/*
 * An encoder error with its message and cause (Kotlin also calls it EncodeError).
 */
package unnamed;

public class RecorderError extends Exception
{
    public RecorderError(String message, Throwable cause)
    {
        super(message, cause);
    }
}
