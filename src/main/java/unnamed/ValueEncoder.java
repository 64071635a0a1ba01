/*
 * Encodes a value into an encoding context.
 */
package unnamed;

public interface ValueEncoder
{
    void encode(Object value, Object context);
}
