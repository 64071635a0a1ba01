/*
 * A named API feature: a string (field 1), an int id (field 2) and a long (field 3, -1 when
 * absent). It parcels itself in the kind 5 layout that ParcelCreator(5), its CREATOR, reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ApiFeature implements Parcelable
{
    public static final ParcelCreator CREATOR = new ParcelCreator(5);

    public final long durationSeconds;
    public final String time;
    public final int id;

    public ApiFeature(long durationSeconds, String time, int id)
    {
        this.durationSeconds = durationSeconds;
        this.time = time;
        this.id = id;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        int start = ParcelWriter.beginField(20293, dest);
        ParcelWriter.writeString(dest, 1, time);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(id);
        ParcelWriter.writeHeader(dest, 3, 8);
        dest.writeLong(durationSeconds);
        ParcelWriter.endField(start, dest);
    }
}
