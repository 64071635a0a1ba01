/*
 * Answers a method result on the main thread: kind 0 as not implemented, kind 1 with the error for
 * a tree Uri without a persisted grant.
 */
package unnamed;

public final class CallbackPost implements Runnable
{
    private final Callback callback;
    private final int kind;

    public CallbackPost(Callback callback, int kind)
    {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run()
    {
        if (kind == 0)
        {
            callback.notImplemented();
        }
        else
        {
            callback.error("uri_not_allowed", "No persisted read and write access to this folder", null);
        }
    }
}
