/*
 * The camera that feeds a surface-processor node; surface requests and transform info carry it.
 */
package unnamed;

public interface BoundCamera
{
}
