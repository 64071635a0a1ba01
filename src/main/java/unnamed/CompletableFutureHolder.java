/*
 * The completer of a CompleterFuture (Kotlin also calls it FutureCompleter): set and setException
 * complete future. tag names the future for debugging.
 */
package unnamed;

public class CompletableFutureHolder
{
    public CompleterFuture future = new CompleterFuture(this);
    public PendingFuture cancellationFuture = new PendingFuture();
    public Object tag = FutureAttacher.class;

    public void set(Object value)
    {
        future.complete(value);
    }

    public void setException(Throwable error)
    {
        future.setException(error);
    }
}
