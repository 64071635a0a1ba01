/*
 * How a message field's integers are encoded; only the default is used.
 */
package unnamed;

public enum MessageNumberEncoding
{
    DEFAULT
}
