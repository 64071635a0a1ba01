/*
 * Writes the content of a document into the stream that DocumentTreeHandler.writeFile opens: kind 9
 * writes a String in UTF-8, kind 10 copies the bytes of a local File. The stream is
 * left open for the caller to close.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;
import kotlin.text.Charsets;

public final class StreamWriter
{
    private final Object source;
    private final int kind;

    public StreamWriter(Object source, int kind)
    {
        this.source = source;
        this.kind = kind;
    }

    public void write(OutputStream out) throws IOException
    {
        if (kind == 9)
        {
            out.write(((String) source).getBytes(Charsets.UTF_8));
            return;
        }
        try (InputStream in = new FileInputStream((File) source))
        {
            ByteStreamsKt.copyTo(in, out, ConstantsKt.DEFAULT_BUFFER_SIZE);
        }
    }
}
