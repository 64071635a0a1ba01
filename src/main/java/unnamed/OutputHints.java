/*
 * Hints of an OutputConfig.
 */
package unnamed;

public interface OutputHints
{
}
