/*
 * A view over a table of the emoji metadata flatbuffer (little-endian): the metadata list itself,
 * whose field 6 is the vector of entries, and, through EmojiMetadata.item(), each entry.
 */
package unnamed;

import java.nio.ByteBuffer;

public class EmojiMetadataList
{
    public final ByteBuffer buffer;
    // Byte position of the table in buffer
    public final int position;

    public EmojiMetadataList(ByteBuffer buffer, int position)
    {
        this.buffer = buffer;
        this.position = position;
    }

    // Offset of a field from the table start, read from the table's vtable; 0 when it is absent
    public int offset(int field)
    {
        int vtable = position - buffer.getInt(position);
        return field < buffer.getShort(vtable) ? buffer.getShort(vtable + field) : 0;
    }

    // Byte position of the first element of the vector that field refers to
    int firstElement(int field)
    {
        int vectorField = offset(field) + position;
        return vectorField + buffer.getInt(vectorField) + 4;
    }
}
