/*
 * Delivers a mapped track value to a value consumer, or a mapped error to an error consumer.
 */
package unnamed;

public class TrackSink
{
    public void send(Object value, ValueConsumer consumer)
    {
        consumer.accept(value);
    }

    public void sendError(Object error, ErrorConsumer consumer)
    {
        consumer.accept(error);
    }
}
