/*
 * Value read by ParcelCreator kind 7: two strings (fields 1 and 2) and an int type (field 3).
 */
package unnamed;

public final class TypedStringPair
{
    public final String id;
    public final String name;
    public final int attrType;

    public TypedStringPair(String id, String name, int attrType)
    {
        this.id = id;
        this.name = name;
        this.attrType = attrType;
    }
}
