/*
 * The task a ListenableSource exposes.
 */
package unnamed;

public interface SourceTask
{
}
