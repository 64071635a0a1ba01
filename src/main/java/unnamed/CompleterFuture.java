/*
 * The future that a CompletableFutureHolder completes. Cancelling it completes the completer's
 * cancellationFuture.
 */
package unnamed;

/**
 * A ResultFuture bound to the completer that owns it. setException fails it through
 * completeExceptionally, and a cancel that succeeds also completes the completer's
 * cancellationFuture with null.
 */
public class CompleterFuture extends ResultFuture
{
    private final CompletableFutureHolder completer;

    public CompleterFuture(CompletableFutureHolder completer)
    {
        this.completer = completer;
    }

    public void setException(Throwable error)
    {
        completeExceptionally(error);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning)
    {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        // When super.cancel returns false, the completer is not told and its cancellationFuture
        // stays as it was.
        if (cancelled)
        {
            completer.cancellationFuture.complete(null);
        }
        return cancelled;
    }
}
