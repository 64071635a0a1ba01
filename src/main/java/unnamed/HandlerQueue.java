/*
 * A task queue on which the transport delivers a channel's incoming messages instead of the
 * sending thread; any Executor can serve as one.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface HandlerQueue extends Executor
{
}
