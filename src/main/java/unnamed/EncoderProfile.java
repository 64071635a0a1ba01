/*
 * An encoder profile the device offers: mime type, codec profile, bitrate and frame rate.
 */
package unnamed;

public class EncoderProfile
{
    public final String mimeType;
    public final int profile;
    public final int bitrate;
    public final int frameRate;

    public EncoderProfile(String mimeType, int profile, int bitrate, int frameRate)
    {
        this.mimeType = mimeType;
        this.profile = profile;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
    }
}
