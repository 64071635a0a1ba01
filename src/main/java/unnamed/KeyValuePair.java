/*
 * Value read by ParcelCreator kind 6: two strings (fields 1 and 2), the same layout as StringPair.
 */
package unnamed;

public final class KeyValuePair
{
    public final String id;
    public final String name;

    public KeyValuePair(String id, String name)
    {
        this.id = id;
        this.name = name;
    }
}
