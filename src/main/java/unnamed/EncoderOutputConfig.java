/*
 * Output configuration of an encoder, as the encoder reports it.
 */
package unnamed;

public interface EncoderOutputConfig
{
}
