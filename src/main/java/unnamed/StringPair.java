/*
 * Value read by ParcelCreator kind 4: two strings (fields 1 and 2).
 */
package unnamed;

public final class StringPair
{
    public final String id;
    public final String name;

    public StringPair(String id, String name)
    {
        this.id = id;
        this.name = name;
    }
}
