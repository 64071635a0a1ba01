/*
 * Formats of a string attribute: spelled out for text-to-speech, or tied to a locale.
 */
package unnamed;

public enum FormatType
{
    SPELLOUT,
    LOCALE
}
