/*
 * The recorder's encoder factory, which each new EncoderSession receives. It also carries
 * CameraLog's log calls under this name (Logs.debug, Logs.report).
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class Logs extends CameraLog
{
    // Creates an encoder for the settings, whose callbacks run on executor
    public abstract VideoEncoder createEncoder(Executor executor, Settings settings);
}
