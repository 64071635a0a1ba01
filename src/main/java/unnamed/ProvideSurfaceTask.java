/*
 * Hands a node's input surface request to its processor, which provides the surface.
 */
package unnamed;

public class ProvideSurfaceTask implements Runnable
{
    private final FrameProcessor processor;
    private final SurfaceRequestHolder request;

    // kind is always 18, this task's only role
    public ProvideSurfaceTask(int kind, FrameProcessor processor, SurfaceRequestHolder request)
    {
        this.processor = processor;
        this.request = request;
    }

    @Override
    public void run()
    {
        processor.onInputSurface(request);
    }
}
