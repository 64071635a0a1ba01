/*
 * Limits of an OutputConfig.
 */
package unnamed;

public interface OutputLimits
{
}
