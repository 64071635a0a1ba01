/*
 * A future that is still pending; a completer's cancellationFuture completes when its future is
 * cancelled.
 */
package unnamed;

public class PendingFuture extends ResultFuture
{
}
