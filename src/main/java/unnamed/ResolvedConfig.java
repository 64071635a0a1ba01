/*
 * The resolved video mime type and the encoder profile for it, null when there is none.
 */
package unnamed;

public class ResolvedConfig
{
    public final String mimeType;
    public final EncoderProfile encoderProfile;

    public ResolvedConfig(String mimeType, EncoderProfile encoderProfile)
    {
        this.mimeType = mimeType;
        this.encoderProfile = encoderProfile;
    }
}
