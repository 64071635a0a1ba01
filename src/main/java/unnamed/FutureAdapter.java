/*
 * Builds a future and hands its completer to a task that completes it.
 */
package unnamed;

public final class FutureAdapter
{
    private FutureAdapter()
    {
    }

    // A task that fails while it attaches fails the future at once
    public static CompleterFuture getFuture(ConfigureTask task)
    {
        CompletableFutureHolder completer = new CompletableFutureHolder();
        try
        {
            completer.tag = task.attach(completer);
        }
        catch (Exception e)
        {
            completer.setException(e);
        }
        return completer.future;
    }
}
