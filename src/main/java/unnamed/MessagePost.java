/*
 * Answers a method result on the main thread: kinds 26 and 28 deliver the value as success, kind 27
 * reports a failed folder pick and kind 29 a SecurityException as errors.
 */
package unnamed;

public final class MessagePost implements Runnable
{
    private final int kind;
    private final Object result;
    private final Object value;

    public MessagePost(int kind, Object result, Object value)
    {
        this.kind = kind;
        this.result = result;
        this.value = value;
    }

    @Override
    public void run()
    {
        Callback callback = (Callback) result;
        switch (kind)
        {
            case 27:
                callback.error("pick_failed", String.valueOf(value), null);
                return;
            case 29:
                callback.error("permission_denied", String.valueOf(value), null);
                return;
            default:
                callback.success(value);
        }
    }
}
