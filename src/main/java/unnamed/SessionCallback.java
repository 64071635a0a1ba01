/*
 * Handles a session's configuration result. Kind 24, the only kind: a configured session is
 * READY; a failed one releases its encoder, is RELEASED, and completes its release futures.
 */
package unnamed;

public class SessionCallback implements FutureCallback
{
    private final EncoderSession session;

    public SessionCallback(EncoderSession session, int kind)
    {
        this.session = session;
    }

    @Override
    public void onSuccess(Object result)
    {
        session.state = EncoderSessionState.READY;
    }

    @Override
    public void onFailure(Throwable error)
    {
        CameraLog.warn("VideoEncoderSession", "VideoEncoder configuration failed: " + error);
        if (session.encoder != null)
        {
            session.encoder.release();
        }
        session.state = EncoderSessionState.RELEASED;
        session.readyToReleaseCompleter.set(null);
        session.releasedCompleter.set(null);
    }
}
