/*
 * Options of an OutputConfig.
 */
package unnamed;

public interface OutputOptions
{
}
