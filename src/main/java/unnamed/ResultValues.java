/*
 * Takes in a result value that is not used further; a value that wraps a failure is rethrown.
 */
package unnamed;

import kotlin.ResultKt;

public final class ResultValues
{
    private ResultValues()
    {
    }

    public static void consume(Object value)
    {
        ResultKt.throwOnFailure(value);
    }
}
