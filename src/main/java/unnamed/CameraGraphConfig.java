/*
 * Configuration of a camera graph.
 */
package unnamed;

public interface CameraGraphConfig
{
}
