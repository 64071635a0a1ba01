/*
 * Builds encoder Settings from the mime type, timebase, video spec, surface size and expected
 * frame rate alone: surface input, no codec profile, unspecified data space, one key frame a
 * second, the spec's bitrate, and the frame rate's upper bound (the spec's when none is expected).
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.util.Range;
import android.util.Size;

public class DefaultSettingsSupplier implements SettingsSupplier
{
    public String mimeType;
    public ClockSource inputTimebase;
    public VideoSpecification videoSpec;
    public Size surfaceSize;
    public Request dynamicRange;
    public Range<Integer> expectedFrameRate;

    public DefaultSettingsSupplier(String mimeType, ClockSource inputTimebase, VideoSpecification videoSpec, Size surfaceSize, Request dynamicRange, Range<Integer> expectedFrameRate)
    {
        this.mimeType = mimeType;
        this.inputTimebase = inputTimebase;
        this.videoSpec = videoSpec;
        this.surfaceSize = surfaceSize;
        this.dynamicRange = dynamicRange;
        this.expectedFrameRate = expectedFrameRate;
    }

    @Override
    public Settings get()
    {
        return builder().build();
    }

    SettingsBuilder builder()
    {
        SettingsBuilder builder = new SettingsBuilder();
        builder.mimeType = mimeType;
        builder.profile = -1; // no codec profile
        builder.inputTimebase = inputTimebase;
        builder.resolution = surfaceSize;
        builder.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
        builder.dataSpace = DataSpace.UNSPECIFIED;
        int frameRate = expectedFrameRate != null ? expectedFrameRate.getUpper() : videoSpec.frameRate;
        builder.captureFrameRate = frameRate;
        builder.encodeFrameRate = frameRate;
        builder.iFrameInterval = 1;
        builder.bitrate = videoSpec.bitrate;
        return builder;
    }
}
