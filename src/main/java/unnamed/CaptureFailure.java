/*
 * An image-capture error. code picks the user message: 1 file save failed, 2 capture failed,
 * 3 camera closed, 4 invalid camera, anything else unknown.
 */
package unnamed;

public class CaptureFailure extends Exception
{
    public final int code;

    public CaptureFailure(int code, String message, Throwable cause)
    {
        super(message, cause);
        this.code = code;
    }
}
