/*
 * A video recorder. Its encoder session is rebuilt for each new surface request (DispatchRunnable
 * kind 15) from the encoder factory, the media spec in mediaSpecSource and the encoder profile the
 * device offers per dynamic range (videoCapabilities). Encoded audio waits in pendingAudio until a
 * video key frame is pending; startMuxer then starts the muxer on outputPath and writes the key
 * frame and the queued audio.
 */
package unnamed;

import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class VideoRecorder
{
    public final Logs encoderFactory;
    public final SerialExecutor sequentialExecutor;
    public final Executor executor;
    public EncoderSession encoderSession;
    public final CallbackRegistry mediaSpecSource = new CallbackRegistry();
    public final Map<Request, EncoderProfile> videoCapabilities = new HashMap<>();
    public boolean dataSpaceQuirkEnabled;
    public Settings encoderSettings;
    // A persistent recording in progress keeps its session for the same surface request
    public boolean persistentRecording;

    public AudioState audioState;
    public boolean audioStopping;
    public EncoderOutputConfig audioOutputConfig;
    public Throwable audioErrorCause;
    public final ChunkQueue pendingAudio = new ChunkQueue();
    public EncodedChunk pendingVideoKeyFrame;
    public String outputPath;
    public MediaFormat videoFormat;
    public MediaFormat audioFormat;
    public MediaMuxer muxer;
    private int videoTrack;
    private int audioTrack;

    public VideoRecorder(Logs encoderFactory, SerialExecutor sequentialExecutor, Executor executor)
    {
        this.encoderFactory = encoderFactory;
        this.sequentialExecutor = sequentialExecutor;
        this.executor = executor;
        encoderSession = new EncoderSession(encoderFactory, sequentialExecutor, executor);
    }

    public static Snapshot currentValue(CallbackRegistry source)
    {
        return source.lastValue;
    }

    public boolean shouldRestartSession()
    {
        return !persistentRecording;
    }

    public void writeAudio(EncodedChunk data, RecordingSession recording)
    {
        muxer.writeSampleData(audioTrack, data.getByteBuffer(), data.getBufferInfo());
    }

    public void startMuxer(RecordingSession recording) throws IOException
    {
        MediaMuxer started = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        videoTrack = started.addTrack(videoFormat);
        audioTrack = started.addTrack(audioFormat);
        started.start();
        muxer = started;
        try (EncodedChunk keyFrame = pendingVideoKeyFrame)
        {
            muxer.writeSampleData(videoTrack, keyFrame.getByteBuffer(), keyFrame.getBufferInfo());
        }
        pendingVideoKeyFrame = null;
        while (!pendingAudio.isEmpty())
        {
            try (EncodedChunk chunk = pendingAudio.poll())
            {
                writeAudio(chunk, recording);
            }
        }
    }

    public static final class ChunkQueue extends ArrayDeque<EncodedChunk>
    {
        public void enqueue(EncodedChunk chunk)
        {
            addLast(chunk);
        }
    }
}
