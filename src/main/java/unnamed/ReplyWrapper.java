/*
 * Builds the replies of the orientation handlers: [value] on success, [code, message, details]
 * on failure.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ReplyWrapper
{
    public static List<Object> wrapResult(Object value)
    {
        return Collections.singletonList(value);
    }

    public static List<Object> wrapError(Object[] error)
    {
        return Arrays.asList(error);
    }
}
