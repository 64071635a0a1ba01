/*
 * The requested video: mime type, bitrate and frame rate.
 */
package unnamed;

public class VideoSpecification
{
    public final String mimeType;
    public final int bitrate;
    public final int frameRate;

    public VideoSpecification(String mimeType, int bitrate, int frameRate)
    {
        this.mimeType = mimeType;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
    }
}
