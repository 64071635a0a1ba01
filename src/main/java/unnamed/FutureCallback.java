/*
 * Receives the outcome of a future (FutureUtils.addCallback): its value or its error.
 */
package unnamed;

public interface FutureCallback
{
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
