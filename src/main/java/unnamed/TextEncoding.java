/*
 * The charset of the text files that readText and writeText exchange.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncoding
{
    public static final Charset charset = StandardCharsets.UTF_8;

    private TextEncoding()
    {
    }
}
