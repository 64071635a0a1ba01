/*
 * One video encoder session of a recorder, configured for one surface request. Its callbacks run
 * on executor, the recorder's sequential executor; the encoder it creates runs on encoderExecutor.
 * The completers complete the released and ready-to-release futures.
 */
package unnamed;

import java.util.concurrent.Executor;

public class EncoderSession
{
    public final Logs encoderFactory;
    public final SerialExecutor executor;
    public final Executor encoderExecutor;
    public EncoderSessionState state = EncoderSessionState.NOT_INITIALIZED;
    public SurfaceRequestHolder surfaceRequest;
    public VideoEncoder encoder;
    public CompletableFutureHolder releasedCompleter;
    public CompleterFuture releasedFuture;
    public CompletableFutureHolder readyToReleaseCompleter;
    public CompleterFuture readyToReleaseFuture;

    public EncoderSession(Logs encoderFactory, SerialExecutor executor, Executor encoderExecutor)
    {
        this.encoderFactory = encoderFactory;
        this.executor = executor;
        this.encoderExecutor = encoderExecutor;
    }
}
