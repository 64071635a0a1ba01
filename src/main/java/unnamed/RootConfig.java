/*
 * The root configuration nested in ConfigData (field 1). It carries no fields of its own: it
 * parcels as an empty object, and its CREATOR reads one object and skips whatever fields it holds.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RootConfig implements Parcelable
{
    public static final Parcelable.Creator<RootConfig> CREATOR = new Parcelable.Creator<RootConfig>()
    {
        @Override
        public RootConfig createFromParcel(Parcel source)
        {
            int end = ParcelReader.readObjectEnd(source);
            while (source.dataPosition() < end)
            {
                ParcelReader.skipField(source.readInt(), source);
            }
            ParcelReader.ensureAtEnd(end, source);
            return new RootConfig();
        }

        @Override
        public RootConfig[] newArray(int size)
        {
            return new RootConfig[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelWriter.endField(ParcelWriter.beginField(20293, dest), dest);
    }
}
