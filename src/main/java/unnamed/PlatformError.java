/*
 * An error that carries its own code, message and details, sent unchanged as the three entries of
 * an error reply.
 */
package unnamed;

public class PlatformError extends RuntimeException
{
    public final String code;
    public final String message;
    public final Object details;

    public PlatformError(String code, String message, Object details)
    {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
