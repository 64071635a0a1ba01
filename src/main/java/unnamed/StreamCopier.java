/*
 * Copies every byte of an input stream into an output stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCopier
{
    private StreamCopier()
    {
    }

    public static long copy(InputStream input, OutputStream output) throws IOException
    {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((n = input.read(buffer)) >= 0)
        {
            output.write(buffer, 0, n);
            total += n;
        }
        return total;
    }
}
