/*
 * The emoji font configuration built by FontProviders: the loader that fetches the font.
 */
package unnamed;

public final class FontRequestResult
{
    public final FontRequestCallbackHolder loader;

    public FontRequestResult(FontRequestCallbackHolder loader)
    {
        this.loader = loader;
    }
}
