/*
 * Holds the listener that receives the one outcome of a DispatchRunnable kind-0 task: the error or
 * the list result.
 */
package unnamed;

import java.util.List;

public final class ResultHolder
{
    public interface Listener
    {
        void onError(Throwable error);

        void onResult(List result);
    }

    public final Listener callback;

    public ResultHolder(Listener callback)
    {
        this.callback = callback;
    }
}
