/*
 * Receives the first error of an audio encoder.
 */
package unnamed;

public interface EncodeErrorConsumer
{
    void accept(RecorderError error);
}
