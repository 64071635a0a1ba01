/*
 * An observer of a CallbackRegistry's value.
 */
package unnamed;

public interface Listener
{
    void onNewValue(Snapshot value);
}
