/*
 * Gives access to a VideoEncoder.
 */
package unnamed;

public class EncoderHolder
{
    public VideoEncoder encoder;
}
