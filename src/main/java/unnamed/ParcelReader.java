/*
 * Reading side of the tagged-field Parcel layout that ParcelCreator decodes. Every member hands
 * on to SafeParcelReader, which reads that layout; only the argument orders differ.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelReader
{
    // Reads the enclosing object's header (id 20293) and returns the offset where it ends.
    public static int readObjectEnd(Parcel source)
    {
        return SafeParcelReader.validateObjectHeader(source);
    }

    public static int readSize(int header, Parcel source)
    {
        return SafeParcelReader.readSize(source, header);
    }

    public static int readInt(int header, Parcel source)
    {
        return SafeParcelReader.readInt(source, header);
    }

    public static long readLong(int header, Parcel source)
    {
        return SafeParcelReader.readLong(source, header);
    }

    public static boolean readBoolean(int header, Parcel source)
    {
        return SafeParcelReader.readBoolean(source, header);
    }

    public static String readString(int header, Parcel source)
    {
        return SafeParcelReader.createString(source, header);
    }

    public static void skipField(int header, Parcel source)
    {
        SafeParcelReader.skipUnknownField(source, header);
    }

    // Throws unless the cursor stands exactly at end.
    public static void ensureAtEnd(int end, Parcel source)
    {
        SafeParcelReader.ensureAtEnd(source, end);
    }

    // The array comes from creator.newArray, so it can be cast to the creator's element type.
    public static <T> T[] readTypedArray(Parcel source, int header, Parcelable.Creator<T> creator)
    {
        return SafeParcelReader.createTypedArray(source, header, creator);
    }

    public static <T extends Parcelable> T readParcelable(Parcel source, int header, Parcelable.Creator<T> creator)
    {
        return SafeParcelReader.createParcelable(source, header, creator);
    }
}
