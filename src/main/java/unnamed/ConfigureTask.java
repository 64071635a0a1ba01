/*
 * Configures a session: creates its encoder with the settings, provides the encoder's input
 * surface to the surface request, and completes the future with the encoder.
 */
package unnamed;

public class ConfigureTask
{
    private final EncoderSession session;
    private final SurfaceRequestHolder request;
    private final Settings settings;

    public ConfigureTask(EncoderSession session, SurfaceRequestHolder request, Settings settings)
    {
        this.session = session;
        this.request = request;
        this.settings = settings;
    }

    // Returns the future's tag
    public Object attach(CompletableFutureHolder completer)
    {
        session.encoder = session.encoderFactory.createEncoder(session.encoderExecutor, settings);
        request.provideSurface(((SurfaceEncoder) session.encoder.input).surface);
        completer.set(session.encoder);
        return "ConfigureVideoEncoderFuture " + session;
    }
}
