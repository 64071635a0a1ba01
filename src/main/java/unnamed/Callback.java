/*
 * The result of one method call, answered exactly once: a value, an error, or not implemented.
 */
package unnamed;

public interface Callback extends PreviewListener
{
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
