/*
 * Settings of an OutputConfig.
 */
package unnamed;

public interface OutputSettings
{
}
