/*
 * The empty coroutine context (no dispatcher, no job): a flow built with it runs in its
 * collector's context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContext
{
    public static final CoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;

    private EmptyContext()
    {
    }
}
