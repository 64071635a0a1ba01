/*
 * Closes a stream after a failure without losing that failure: an error from close() is added to
 * it as suppressed.
 */
package unnamed;

import java.io.Closeable;

public final class CloseHelper
{
    private CloseHelper()
    {
    }

    public static void closeFinally(Closeable closeable, Throwable cause)
    {
        try
        {
            closeable.close();
        }
        catch (Throwable closeError)
        {
            cause.addSuppressed(closeError);
        }
    }
}
