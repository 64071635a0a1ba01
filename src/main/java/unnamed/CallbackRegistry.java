/*
 * An observable value: its observers with the executor each is notified on, and the last value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class CallbackRegistry
{
    public final Map<Listener, Executor> listeners = new HashMap<>();
    public Snapshot lastValue;
}
