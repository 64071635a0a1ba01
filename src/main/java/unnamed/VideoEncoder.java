/*
 * A MediaCodec-backed video encoder and its state. input is the encoder's input, a SurfaceEncoder
 * for surface input; mediaFormat is the configuration reset() applies again.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

public class VideoEncoder
{
    public String tag;
    public MediaCodec mediaCodec;
    public MediaFormat mediaFormat;
    public Object input;
    public EncoderState state = EncoderState.CONFIGURED;
    public boolean forceStop;
    public boolean preferStop;
    public boolean codecFlushed;

    public void setState(EncoderState state)
    {
        this.state = state;
    }

    // A stopped codec is unconfigured, so reset() configures it again for the next start; the old
    // input surface no longer feeds it, so a surface-input encoder gets a new one
    public void reset()
    {
        mediaCodec.reset();
        mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        if (input instanceof SurfaceEncoder)
        {
            input = new SurfaceEncoder(mediaCodec.createInputSurface());
        }
    }

    public void start()
    {
        mediaCodec.start();
        codecFlushed = false;
        setState(EncoderState.STARTED);
    }

    public void pause()
    {
        setState(EncoderState.PAUSED);
    }

    public void release()
    {
        mediaCodec.release();
        setState(EncoderState.RELEASED);
    }
}
