/*
 * The media spec, the value of a recorder's mediaSpecSource: the requested video spec.
 */
package unnamed;

public class EncoderProfilesHolder extends Snapshot
{
    public final VideoSpecification videoSpec;

    public EncoderProfilesHolder(VideoSpecification videoSpec)
    {
        this.videoSpec = videoSpec;
    }
}
