/*
 * Entry `index` of the metadata list held by a kind-9 DocumentTreeHandler (in its first).
 */
package unnamed;

public class EmojiMetadata
{
    private final DocumentTreeHandler owner;
    private final int index;

    public EmojiMetadata(DocumentTreeHandler owner, int index)
    {
        this.owner = owner;
        this.index = index;
    }

    // The entry's table: the index-th element of the list's entry vector (field 6)
    public EmojiMetadataList item()
    {
        EmojiMetadataList list = (EmojiMetadataList) owner.first;
        int element = list.firstElement(6) + index * 4;
        return new EmojiMetadataList(list.buffer, element + list.buffer.getInt(element));
    }

    // The i-th codepoint of the entry (its codepoint vector is field 16)
    int codepointAt(int i)
    {
        EmojiMetadataList item = item();
        return item.buffer.getInt(item.firstElement(16) + i * 4);
    }
}
