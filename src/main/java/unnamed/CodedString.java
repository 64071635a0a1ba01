/*
 * Value read by ParcelCreator kind 3: an int code (field 1) and a string (field 2).
 */
package unnamed;

public final class CodedString
{
    public final int id;
    public final String identifier;

    public CodedString(int id, String identifier)
    {
        this.id = id;
        this.identifier = identifier;
    }
}
