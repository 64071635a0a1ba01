/*
 * Receives the notifications of a ListenableSource, on the Executor given with it.
 */
package unnamed;

public interface SourceListener
{
}
