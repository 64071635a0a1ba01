/*
 * One attribute over the range start..end of a string; its type picks the span it becomes.
 */
package unnamed;

public class StringAttribute
{
    public final int start;
    public final int end;
    public final FormatType type;

    public StringAttribute(int start, int end, FormatType type)
    {
        this.start = start;
        this.end = end;
        this.type = type;
    }
}
