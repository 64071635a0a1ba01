/*
 * The data and event callback of an AudioStreamImpl.
 */
package unnamed;

public interface AudioCallback
{
}
