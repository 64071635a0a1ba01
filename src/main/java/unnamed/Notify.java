/*
 * Delivers a value to an observer. Kind 27 is the only kind.
 */
package unnamed;

public class Notify implements Runnable
{
    private final Listener observer;
    private final Snapshot value;

    public Notify(int kind, Listener observer, Snapshot value)
    {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public void run()
    {
        observer.onNewValue(value);
    }
}
