/*
 * Receives the value that TrackSink.send delivers.
 */
package unnamed;

public interface ValueConsumer
{
    void accept(Object value);
}
