/*
 * Listener of a camera graph.
 */
package unnamed;

public interface GraphListener
{
}
