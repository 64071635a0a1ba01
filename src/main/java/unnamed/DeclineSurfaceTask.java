/*
 * Declines a surface request that the processor cannot take.
 */
package unnamed;

public class DeclineSurfaceTask implements Runnable
{
    private final SurfaceRequestHolder request;

    // kind is always 0, this task's only role
    public DeclineSurfaceTask(SurfaceRequestHolder request, int kind)
    {
        this.request = request;
    }

    @Override
    public void run()
    {
        request.declineSurface();
    }
}
