/*
 * The encoder callback of a recording: encoded data, output-config updates, errors and the stop
 * notification.
 */
package unnamed;

public interface RecorderListener
{
    void onEncodedData(EncodedChunk data) throws Exception;

    void onOutputConfigUpdate(EncoderOutputConfig config);

    void onEncodeError(RecorderError error);

    void onEncodeStop();
}
