/*
 * Calls a RecorderListener. Kind 1, the only kind, tells it that encoding has stopped.
 */
package unnamed;

public class Dispatch implements Runnable
{
    private final RecorderListener listener;

    public Dispatch(RecorderListener listener, int kind)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.onEncodeStop();
    }
}
