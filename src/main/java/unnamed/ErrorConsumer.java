/*
 * Receives the error that TrackSink.sendError delivers.
 */
package unnamed;

public interface ErrorConsumer
{
    void accept(Object error);
}
