/*
 * How a proto field's integers are encoded; only the default is used.
 */
package unnamed;

public enum NumberEncoding
{
    DEFAULT
}
