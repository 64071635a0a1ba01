/*
 * Answers a method result on the main thread with an error built from an exception.
 */
package unnamed;

public final class ErrorPost implements Runnable
{
    private final Callback callback;
    private final Exception exception;

    public ErrorPost(Callback callback, Exception exception)
    {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run()
    {
        callback.error("error", exception.toString(), null);
    }
}
