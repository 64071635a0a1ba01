/*
 * A string attribute that marks its range as text in the locale given by a language tag.
 */
package unnamed;

public class LocaleAttribute extends StringAttribute
{
    public final String localeTag;

    public LocaleAttribute(int start, int end, String localeTag)
    {
        super(start, end, FormatType.LOCALE);
        this.localeTag = localeTag;
    }
}
