/*
 * Contract for a source that notifies SourceListeners on a chosen Executor and exposes its
 * SourceTask.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ListenableSource
{
    void addListener(Executor executor, SourceListener listener);

    void removeListener(SourceListener listener);

    SourceTask getTask();
}
