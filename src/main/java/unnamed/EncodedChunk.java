/*
 * One encoded buffer with its info. Closing it returns the buffer to the encoder.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public interface EncodedChunk extends AutoCloseable
{
    ByteBuffer getByteBuffer();

    MediaCodec.BufferInfo getBufferInfo();

    @Override
    void close();
}
