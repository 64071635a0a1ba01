/*
 * A task for the main thread. Kind 2, the only kind: hands a failed capture's message to its
 * CaptureListener.
 */
package unnamed;

public final class MainThreadTask implements Runnable
{
    private final CaptureListener listener;
    private final String message;

    public MainThreadTask(int kind, CaptureListener listener, String message)
    {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run()
    {
        listener.onError(message);
    }
}
