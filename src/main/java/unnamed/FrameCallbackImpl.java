/*
 * A surface-update callback of an owner: get() supplies that owner.
 */
package unnamed;

public class FrameCallbackImpl extends FrameCallback
{
    public FrameCallbackImpl(FrameCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public Object get()
    {
        return owner;
    }
}
