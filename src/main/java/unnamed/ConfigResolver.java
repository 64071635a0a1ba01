/*
 * Resolves the video mime type and encoder profile of a recording.
 */
package unnamed;

import java.util.Map;

public final class ConfigResolver
{
    private ConfigResolver()
    {
    }

    // The mime type is the media spec's; the device's profile for the dynamic range is used only
    // when it encodes that mime type
    public static ResolvedConfig resolve(Map<Request, EncoderProfile> videoCapabilities, Request dynamicRange, EncoderProfilesHolder mediaSpec)
    {
        String mimeType = mediaSpec.videoSpec.mimeType;
        EncoderProfile profile = videoCapabilities.get(dynamicRange);
        return new ResolvedConfig(mimeType, profile != null && profile.mimeType.equals(mimeType) ? profile : null);
    }
}
