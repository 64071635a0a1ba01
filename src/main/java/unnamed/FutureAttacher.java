/*
 * Marks a completer whose task has not attached yet: its class is a new completer's tag.
 */
package unnamed;

public final class FutureAttacher
{
    private FutureAttacher()
    {
    }
}
