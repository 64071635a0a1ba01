/*
 * A copy of an encoded chunk's bytes and buffer info that outlives the closed original.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public class CopiedChunk implements EncodedChunk
{
    private final ByteBuffer byteBuffer;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public CopiedChunk(EncodedChunk data)
    {
        MediaCodec.BufferInfo info = data.getBufferInfo();
        ByteBuffer source = data.getByteBuffer().duplicate();
        source.position(info.offset).limit(info.offset + info.size);
        byteBuffer = ByteBuffer.allocate(info.size);
        byteBuffer.put(source).flip();
        bufferInfo.set(0, info.size, info.presentationTimeUs, info.flags);
    }

    @Override
    public ByteBuffer getByteBuffer()
    {
        return byteBuffer;
    }

    @Override
    public MediaCodec.BufferInfo getBufferInfo()
    {
        return bufferInfo;
    }

    // The copy holds no encoder buffer, so there is nothing to return
    @Override
    public void close()
    {
    }
}
