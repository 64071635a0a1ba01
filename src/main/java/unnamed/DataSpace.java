/*
 * The color data space an encoder writes.
 */
package unnamed;

public enum DataSpace
{
    UNSPECIFIED,
    BT709
}
