/*
 * Writing side of the tagged-field Parcel layout that ParcelReader reads. A header int holds the
 * field id in its low 16 bits and the payload size in its high 16 bits; fields whose size is not
 * known in advance get 0xFFFF there and a size int after the header, filled in by endField. The
 * value writers hand on to SafeParcelWriter and write nothing for a null value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelWriter
{
    // Opens field id with a size still to come and returns the position where its payload starts.
    public static int beginField(int id, Parcel dest)
    {
        dest.writeInt(0xFFFF0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    // Writes the size of everything written since beginField returned start.
    public static void endField(int start, Parcel dest)
    {
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static void writeHeader(Parcel dest, int id, int size)
    {
        dest.writeInt(size << 16 | id);
    }

    public static void writeString(Parcel dest, int id, String value)
    {
        SafeParcelWriter.writeString(dest, id, value, false);
    }

    public static void writeIntArray(Parcel dest, int id, int[] value)
    {
        SafeParcelWriter.writeIntArray(dest, id, value, false);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel dest, int id, T[] value, int flags)
    {
        SafeParcelWriter.writeTypedArray(dest, id, value, flags, false);
    }

    public static void writeParcelable(Parcel dest, int id, Parcelable value, int flags)
    {
        SafeParcelWriter.writeParcelable(dest, id, value, flags, false);
    }
}
