/*
 * Completion callback of a platform-view resize, receiving the new size. fail signals an
 * unexpected state.
 */
package unnamed;

public interface Outcome
{
    void onResized(int width, int height);

    static void fail(String message)
    {
        throw new IllegalStateException(message);
    }
}
