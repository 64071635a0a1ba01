/*
 * Marks an object that can receive the outcome of the folder pick; Callback extends it, so the
 * pending pickFolder result is one.
 */
package unnamed;

public interface PreviewListener
{
}
