/*
 * Value read by ParcelCreator kind 2: seven strings from fields 1 to 7 in order, each null when
 * absent.
 */
package unnamed;

public final class StringRecord
{
    public final String name;
    public final String targetUserId;
    public final String avatarUrl;
    public final String tomId;
    public final String id;
    public final String color;
    public final String name7;

    public StringRecord(String name, String targetUserId, String avatarUrl, String tomId, String id, String color,
                        String name7)
    {
        this.name = name;
        this.targetUserId = targetUserId;
        this.avatarUrl = avatarUrl;
        this.tomId = tomId;
        this.id = id;
        this.color = color;
        this.name7 = name7;
    }
}
