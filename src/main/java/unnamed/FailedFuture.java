/*
 * A future that has already failed with the given error. Kind 1 is the only kind.
 */
package unnamed;

public class FailedFuture extends ResultFuture
{
    public FailedFuture(Throwable error, int kind)
    {
        completeExceptionally(error);
    }
}
