/*
 * The recorder's encoder factory, which each new EncoderSession receives. It also carries
 * CameraLog's log calls under this name (Logs.debug, Logs.report).
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.util.concurrent.Executor;

public class Logs extends CameraLog
{
    // Creates a surface-input MediaCodec encoder configured from the settings
    public VideoEncoder createEncoder(Executor executor, Settings settings)
    {
        // Width and height come from settings.resolution; MediaCodec needs color format, bit rate,
        // frame rate and I-frame interval to configure a video encoder.
        MediaFormat format = MediaFormat.createVideoFormat(settings.mimeType, settings.resolution.getWidth(), settings.resolution.getHeight());
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, settings.colorFormat);
        format.setInteger(MediaFormat.KEY_BIT_RATE, settings.bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, settings.encodeFrameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, settings.iFrameInterval);
        // A profile of -1 leaves KEY_PROFILE unset.
        if (settings.profile != -1)
        {
            format.setInteger(MediaFormat.KEY_PROFILE, settings.profile);
        }
        // Only the BT709 data space tags the stream as BT.709 SDR video with limited range; other
        // data spaces leave the color keys unset.
        if (settings.dataSpace == DataSpace.BT709)
        {
            format.setInteger(MediaFormat.KEY_COLOR_STANDARD, MediaFormat.COLOR_STANDARD_BT709);
            format.setInteger(MediaFormat.KEY_COLOR_TRANSFER, MediaFormat.COLOR_TRANSFER_SDR_VIDEO);
            format.setInteger(MediaFormat.KEY_COLOR_RANGE, MediaFormat.COLOR_RANGE_LIMITED);
        }
        VideoEncoder encoder = new VideoEncoder();
        encoder.tag = "VideoEncoder";
        encoder.mediaFormat = format;
        // When codec creation fails, the IOException is wrapped in an unchecked
        // IllegalStateException.
        try
        {
            encoder.mediaCodec = MediaCodec.createEncoderByType(settings.mimeType);
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
        // configure has to come before createInputSurface, because MediaCodec allows that call
        // only between configure and start; the encoder then reads frames from that surface, not
        // from input buffers.
        encoder.mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.input = new SurfaceEncoder(encoder.mediaCodec.createInputSurface());
        return encoder;
    }
}
