/*
 * Helpers for ResultFuture: callbacks on an executor, chaining, and a wrapper that keeps
 * cancellation from reaching the original.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Function;

public final class FutureUtils
{
    private FutureUtils()
    {
    }

    public static void addCallback(ResultFuture future, FutureCallback callback, Executor executor)
    {
        future.whenCompleteAsync((value, error) ->
        {
            if (error == null)
            {
                callback.onSuccess(value);
            }
            else
            {
                callback.onFailure(error);
            }
        }, executor);
    }

    // Cancelling the result leaves future running; the result still completes as future does
    public static ResultFuture nonCancellationPropagating(ResultFuture future)
    {
        ResultFuture result = new ResultFuture();
        forward(future, result);
        return result;
    }

    // On executor, passes input's value to function and completes the result as its future does
    public static ResultFuture transformAsync(ResultFuture input, Function<Object, ResultFuture> function, Executor executor)
    {
        ResultFuture result = new ResultFuture();
        input.whenCompleteAsync((value, error) ->
        {
            if (error != null)
            {
                result.completeExceptionally(error);
                return;
            }
            try
            {
                forward(function.apply(value), result);
            }
            catch (RuntimeException e)
            {
                result.completeExceptionally(e);
            }
        }, executor);
        return result;
    }

    private static void forward(ResultFuture from, ResultFuture to)
    {
        from.whenComplete((value, error) ->
        {
            if (error == null)
            {
                to.complete(value);
            }
            else
            {
                to.completeExceptionally(error);
            }
        });
    }
}
