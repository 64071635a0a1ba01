/*
 * Serializes ServiceRequest objects and rebuilds eleven kinds of value objects from Android
 * Parcels that use a tagged-field layout. One class serves every type: the kind given to the
 * constructor picks, in both createFromParcel and newArray, which object is read and which array
 * type is made, and any kind above 10 falls through to ServiceRequest. Every reading branch
 * follows the same path. ParcelReader.readObjectEnd gives the end offset, and a loop reads one
 * header int per field and dispatches on its id. Unknown ids go to skipField, and ensureAtEnd is
 * called with that offset before the object is built. writeToParcel is the writing side for
 * ServiceRequest only and emits the field ids that the default reading branch expects.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

/**
 * A raw Parcelable.Creator, so createFromParcel returns Object and newArray returns Object[];
 * callers cast to the type that matches kind.
 */
public final class ParcelCreator implements Parcelable.Creator
{
    /**
     * Selects the record type: each of 0 to 10 maps to one type, and every other value means
     * ServiceRequest. Because it is final, a given creator always reads the same type.
     */
    public final int kind;

    /**
     * No range check is made here; an out-of-range kind is only noticed by landing in the default
     * branches of both methods.
     */
    public ParcelCreator(int kind)
    {
        this.kind = kind;
    }

    /**
     * Writes source as one enclosing object: beginField returns a position that endField receives
     * at the very end, so every field written in between sits inside it. Fields go out in id order
     * 1 to 15, and id 9 is never written; the reader's default branch decodes the same ids.
     */
    public static void writeToParcel(ServiceRequest source, Parcel dest, int flags)
    {
        int start = ParcelWriter.beginField(20293, dest);
        // Fixed-width int fields get a header with length 4, the byte size of the writeInt that
        // follows; this pattern repeats for fields 1 to 3, 12, 13 and 14.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(source.version);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(source.serviceId);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(source.clientVersion);
        ParcelWriter.writeString(dest, 4, source.packageName);
        IBinder bin = source.binder;
        // The binder field is written only when it is non-null, so when it is absent the reader
        // leaves its binder at null. A separate beginField/endField pair wraps the variable-length
        // strong binder.
        if (bin != null)
        {
            int off = ParcelWriter.beginField(5, dest);
            dest.writeStrongBinder(bin);
            ParcelWriter.endField(off, dest);
        }
        ParcelWriter.writeTypedArray(dest, 6, source.scopes, flags);
        Bundle b = source.extras;
        // Extras are written only when non-null. A reader that finds no field 7 keeps its default
        // new Bundle(), so a null extras comes back as an empty Bundle, not null.
        if (b != null)
        {
            int off = ParcelWriter.beginField(7, dest);
            dest.writeBundle(b);
            ParcelWriter.endField(off, dest);
        }
        // The account, the scopes and both feature arrays go through ParcelWriter helpers, which
        // also receive the caller's flags.
        ParcelWriter.writeParcelable(dest, 8, source.account, flags);
        ParcelWriter.writeTypedArray(dest, 10, source.features, flags);
        ParcelWriter.writeTypedArray(dest, 11, source.apiFeatures, flags);
        ParcelWriter.writeHeader(dest, 12, 4);
        // Booleans travel as ints: true becomes 1 and false becomes 0, and the reader turns fields
        // 12 and 14 back into booleans with readBoolean.
        dest.writeInt(source.requiresSignIn ? 1 : 0);
        ParcelWriter.writeHeader(dest, 13, 4);
        dest.writeInt(source.requestCode);
        ParcelWriter.writeHeader(dest, 14, 4);
        dest.writeInt(source.attributionEnabled ? 1 : 0);
        ParcelWriter.writeString(dest, 15, source.attributionTag);
        // Must come after the last field write so that the object opened with start encloses all
        // the fields written above.
        ParcelWriter.endField(start, dest);
    }

    /**
     * Builds one object of the type chosen by kind. Each branch accepts fields in any order. A
     * field that appears twice keeps its last value, and a missing field keeps the branch's
     * default (null, 0, false, or the value set before the loop).
     */
    @Override
    public final Object createFromParcel(Parcel source)
    {
        switch (this.kind)
        {
            case 0:
            {
                // off is the end offset of this object; the loop reads headers until the cursor
                // reaches it.
                int off = ParcelReader.readObjectEnd(source);
                float[] breedGeneVector = null;
                int dominantBreedIndex = 0;
                boolean isActivityOpen = false;
                while (source.dataPosition() < off)
                {
                    // The header int carries the field id. Casting it to char keeps the low 16
                    // bits, so a header of 0x00080002 dispatches as field 2, while the full int is
                    // still handed to the reader helpers.
                    int par = source.readInt();
                    switch ((char) par)
                    {
                        case 1:
                        {
                            // readSize gives the field's payload length from its header. A length
                            // of 0 means null. Otherwise the array is read and the cursor is set
                            // to pos + size, so the next header is read from the end of this field
                            // whatever createFloatArray consumed.
                            int size = ParcelReader.readSize(par, source);
                            int pos = source.dataPosition();
                            if (size == 0)
                            {
                                breedGeneVector = null;
                            }
                            else
                            {
                                breedGeneVector = source.createFloatArray();
                                source.setDataPosition(pos + size);
                            }
                            break;
                        }
                        case 2:
                        {
                            dominantBreedIndex = ParcelReader.readInt(par, source);
                            break;
                        }
                        case 3:
                        {
                            isActivityOpen = ParcelReader.readBoolean(par, source);
                            break;
                        }
                        // Ids without a case are passed to skipField along with their header, so
                        // the loop moves past their payload instead of reading it as the next
                        // header.
                        default:
                        {
                            ParcelReader.skipField(par, source);
                        }
                    }
                }
                // ensureAtEnd receives the same end offset once the loop stops, and the object is
                // constructed only after that call returns.
                ParcelReader.ensureAtEnd(off, source);
                // Fields 1 to 3 map to the constructor's three arguments in order; an object with
                // no fields gives a null array, 0 and false.
                return new IndexedFloatArray(breedGeneVector, dominantBreedIndex, isActivityOpen);
            }
            case 1:
            {
                // Same loop with a single float-array field; if field 1 is absent or has length 0,
                // the result is a FloatArrayValue holding null.
                int off = ParcelReader.readObjectEnd(source);
                float[] traitsVector = null;
                while (source.dataPosition() < off)
                {
                    int par = source.readInt();
                    switch ((char) par)
                    {
                        case 1:
                        {
                            int size = ParcelReader.readSize(par, source);
                            int pos = source.dataPosition();
                            if (size == 0)
                            {
                                traitsVector = null;
                            }
                            else
                            {
                                traitsVector = source.createFloatArray();
                                source.setDataPosition(pos + size);
                            }
                            break;
                        }
                        default:
                        {
                            ParcelReader.skipField(par, source);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(off, source);
                return new FloatArrayValue(traitsVector);
            }
            case 2:
            {
                // Seven string fields, each of which stays null when absent.
                int off = ParcelReader.readObjectEnd(source);
                String id = null;
                String name = null;
                String targetUserId = null;
                String avatarUrl = null;
                String tomId = null;
                String color = null;
                String name_7 = null;
                while (source.dataPosition() < off)
                {
                    int par = source.readInt();
                    switch ((char) par)
                    {
                        case 1:
                        {
                            name = ParcelReader.readString(par, source);
                            break;
                        }
                        case 2:
                        {
                            targetUserId = ParcelReader.readString(par, source);
                            break;
                        }
                        case 3:
                        {
                            avatarUrl = ParcelReader.readString(par, source);
                            break;
                        }
                        case 4:
                        {
                            tomId = ParcelReader.readString(par, source);
                            break;
                        }
                        case 5:
                        {
                            // Field 5 is stored in id, which is the fifth constructor argument, so
                            // the arguments follow field ids 1 to 7 in order whatever the variable
                            // names say.
                            id = ParcelReader.readString(par, source);
                            break;
                        }
                        case 6:
                        {
                            color = ParcelReader.readString(par, source);
                            break;
                        }
                        case 7:
                        {
                            name_7 = ParcelReader.readString(par, source);
                            break;
                        }
                        default:
                        {
                            ParcelReader.skipField(par, source);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(off, source);
                return new StringRecord(name, targetUserId, avatarUrl, tomId, id, color, name_7);
            }
            case 3:
            {
                // Field 1 is an int and field 2 a string; absent fields give 0 and null.
                int off = ParcelReader.readObjectEnd(source);
                int id = 0;
                String identifier = null;
                while (source.dataPosition() < off)
                {
                    int par = source.readInt();
                    switch ((char) par)
                    {
                        case 1:
                        {
                            id = ParcelReader.readInt(par, source);
                            break;
                        }
                        case 2:
                        {
                            identifier = ParcelReader.readString(par, source);
                            break;
                        }
                        default:
                        {
                            ParcelReader.skipField(par, source);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(off, source);
                return new CodedString(id, identifier);
            }
            case 4:
            {
                int off = ParcelReader.readObjectEnd(source);
                String name = null;
                String id = null;
                while (source.dataPosition() < off)
                {
                    int par = source.readInt();
                    switch ((char) par)
                    {
                        case 1:
                        {
                            // Field 1 fills id and field 2 fills name, and StringPair receives
                            // them in that order.
                            id = ParcelReader.readString(par, source);
                            break;
                        }
                        case 2:
                        {
                            name = ParcelReader.readString(par, source);
                            break;
                        }
                        default:
                        {
                            ParcelReader.skipField(par, source);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(off, source);
                return new StringPair(id, name);
            }
            case 5:
            {
                int off = ParcelReader.readObjectEnd(source);
                String time = null;
                int id = 0;
                // durationSeconds starts at -1 rather than 0, so an ApiFeature read without field
                // 3 carries -1.
                long durationSeconds = -1;
                while (source.dataPosition() < off)
                {
                    int par = source.readInt();
                    switch ((char) par)
                    {
                        case 1:
                        {
                            time = ParcelReader.readString(par, source);
                            break;
                        }
                        case 2:
                        {
                            id = ParcelReader.readInt(par, source);
                            break;
                        }
                        case 3:
                        {
                            durationSeconds = ParcelReader.readLong(par, source);
                            break;
                        }
                        default:
                        {
                            ParcelReader.skipField(par, source);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(off, source);
                // Constructor order differs from field order: the long from field 3 comes first,
                // then the string from field 1 and the int from field 2.
                return new ApiFeature(durationSeconds, time, id);
            }
            case 6:
            {
                // Same two-string layout as kind 4; only the resulting type, KeyValuePair,
                // differs.
                int off = ParcelReader.readObjectEnd(source);
                String id = null;
                String name = null;
                while (source.dataPosition() < off)
                {
                    int par = source.readInt();
                    switch ((char) par)
                    {
                        case 1:
                        {
                            id = ParcelReader.readString(par, source);
                            break;
                        }
                        case 2:
                        {
                            name = ParcelReader.readString(par, source);
                            break;
                        }
                        default:
                        {
                            ParcelReader.skipField(par, source);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(off, source);
                return new KeyValuePair(id, name);
            }
            case 7:
            {
                // Layout of kinds 4 and 6 plus an int in field 3, which defaults to 0.
                int off = ParcelReader.readObjectEnd(source);
                String id = null;
                String name = null;
                int attrType = 0;
                while (source.dataPosition() < off)
                {
                    int par = source.readInt();
                    switch ((char) par)
                    {
                        case 1:
                        {
                            id = ParcelReader.readString(par, source);
                            break;
                        }
                        case 2:
                        {
                            name = ParcelReader.readString(par, source);
                            break;
                        }
                        case 3:
                        {
                            attrType = ParcelReader.readInt(par, source);
                            break;
                        }
                        default:
                        {
                            ParcelReader.skipField(par, source);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(off, source);
                return new TypedStringPair(id, name, attrType);
            }
            case 8:
            {
                // Four int fields and one long in field 5, all defaulting to 0 and passed to the
                // constructor in field order.
                int off = ParcelReader.readObjectEnd(source);
                int stateCode = 0;
                int poixCount = 0;
                int tomSkillLevel = 0;
                int skillTimer = 0;
                long id = 0;
                while (source.dataPosition() < off)
                {
                    int par = source.readInt();
                    switch ((char) par)
                    {
                        case 1:
                        {
                            stateCode = ParcelReader.readInt(par, source);
                            break;
                        }
                        case 2:
                        {
                            poixCount = ParcelReader.readInt(par, source);
                            break;
                        }
                        case 3:
                        {
                            tomSkillLevel = ParcelReader.readInt(par, source);
                            break;
                        }
                        case 4:
                        {
                            skillTimer = ParcelReader.readInt(par, source);
                            break;
                        }
                        case 5:
                        {
                            id = ParcelReader.readLong(par, source);
                            break;
                        }
                        default:
                        {
                            ParcelReader.skipField(par, source);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(off, source);
                return new CountsRecord(stateCode, poixCount, tomSkillLevel, skillTimer, id);
            }
            case 9:
            {
                int off = ParcelReader.readObjectEnd(source);
                Bundle extras = null;
                ApiFeature[] features = null;
                int status = 0;
                ConfigData configData = null;
                while (source.dataPosition() < off)
                {
                    int par = source.readInt();
                    switch ((char) par)
                    {
                        case 1:
                        {
                            // The Bundle in field 1 uses the same size-prefixed pattern as the
                            // arrays: length 0 leaves it null, and otherwise the cursor is moved
                            // to pos + size after readBundle.
                            int size = ParcelReader.readSize(par, source);
                            int pos = source.dataPosition();
                            if (size == 0)
                            {
                                extras = null;
                            }
                            else
                            {
                                extras = source.readBundle();
                                source.setDataPosition(pos + size);
                            }
                            break;
                        }
                        case 2:
                        {
                            // Field 2 is an array of ApiFeature decoded through ApiFeature.CREATOR
                            // by readTypedArray.
                            features = (ApiFeature[]) ParcelReader.readTypedArray(source, par, ApiFeature.CREATOR);
                            break;
                        }
                        case 3:
                        {
                            status = ParcelReader.readInt(par, source);
                            break;
                        }
                        case 4:
                        {
                            // Field 4 is one nested ConfigData read with its CREATOR; ConfigData
                            // is also the type that kind 10 builds.
                            configData = (ConfigData) ParcelReader.readParcelable(source, par, ConfigData.CREATOR);
                            break;
                        }
                        default:
                        {
                            ParcelReader.skipField(par, source);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(off, source);
                // ConnectionInfo is made with its no-argument constructor and filled afterwards,
                // so each of its four fields gets either the decoded value or the loop default.
                ConnectionInfo res = new ConnectionInfo();
                res.extras = extras;
                res.features = features;
                res.status = status;
                res.configData = configData;
                return res;
            }
            case 10:
            {
                int off = ParcelReader.readObjectEnd(source);
                RootConfig questionnaires = null;
                boolean isChoiceQuestion = false;
                boolean isChecked = false;
                int[] skillTimer = null;
                int choiceSkillLevel = 0;
                int[] attrTypes = null;
                while (source.dataPosition() < off)
                {
                    int par = source.readInt();
                    switch ((char) par)
                    {
                        case 1:
                        {
                            // Field 1 is a nested RootConfig; it stays null when absent.
                            questionnaires = ParcelReader.readParcelable(source, par, RootConfig.CREATOR);
                            break;
                        }
                        case 2:
                        {
                            isChoiceQuestion = ParcelReader.readBoolean(par, source);
                            break;
                        }
                        case 3:
                        {
                            isChecked = ParcelReader.readBoolean(par, source);
                            break;
                        }
                        case 4:
                        {
                            int size = ParcelReader.readSize(par, source);
                            int pos = source.dataPosition();
                            if (size == 0)
                            {
                                skillTimer = null;
                            }
                            else
                            {
                                // The int arrays in fields 4 and 6 use the same pattern as the
                                // float arrays: 0 means null, otherwise the cursor is set to pos +
                                // size after reading.
                                skillTimer = source.createIntArray();
                                source.setDataPosition(pos + size);
                            }
                            break;
                        }
                        case 5:
                        {
                            choiceSkillLevel = ParcelReader.readInt(par, source);
                            break;
                        }
                        case 6:
                        {
                            int size = ParcelReader.readSize(par, source);
                            int pos = source.dataPosition();
                            if (size == 0)
                            {
                                attrTypes = null;
                            }
                            else
                            {
                                attrTypes = source.createIntArray();
                                source.setDataPosition(pos + size);
                            }
                            break;
                        }
                        default:
                        {
                            ParcelReader.skipField(par, source);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(off, source);
                // Arguments follow field ids 1 to 6 in order.
                return new ConfigData(questionnaires, isChoiceQuestion, isChecked, skillTimer, choiceSkillLevel, attrTypes);
            }
            // Every kind outside 0 to 10 decodes a ServiceRequest, the layout writeToParcel
            // produces. Defaults are set before the loop: ints 0, the strings and the binder null,
            // extras an empty Bundle, and scopes and both feature arrays the ServiceRequest
            // defaults.
            default:
            {
                int version;
                int serviceId;
                int clientVersion;
                String attributionTag;
                Account account;
                int off;
                Bundle extras;
                Scope[] scopes;
                ApiFeature[] apiFeatures;
                ApiFeature[] features;
                String packageName;
                boolean attributionEnabled;
                version = 0;
                serviceId = 0;
                clientVersion = 0;
                attributionEnabled = false;
                int requestCode = 0;
                boolean requiresSignIn = false;
                attributionTag = null;
                IBinder binder = null;
                account = null;
                extras = new Bundle();
                scopes = ServiceRequest.DEFAULT_SCOPES;
                features = ServiceRequest.DEFAULT_FEATURES;
                // Both feature arrays start as the same DEFAULT_FEATURES reference; fields 10 and
                // 11 replace them independently.
                apiFeatures = features;
                packageName = null;
                off = ParcelReader.readObjectEnd(source);
                // The loop exits only through the return below, once the cursor has reached off.
                while (true)
                {
                    if (source.dataPosition() >= off)
                    {
                        ParcelReader.ensureAtEnd(off, source);
                        // Arguments in order: ints from fields 1 to 3, the field 4 string, binder,
                        // scopes, extras, account, arrays from fields 10 and 11, then the field 12
                        // boolean, the field 13 int, the field 14 boolean and the field 15 string.
                        return new ServiceRequest(version, serviceId, clientVersion, packageName, binder, scopes, extras,
                                account, features, apiFeatures, requiresSignIn, requestCode, attributionEnabled, attributionTag);
                    }
                    int par = source.readInt();
                    switch ((char) par)
                    {
                        case 1:
                            version = ParcelReader.readInt(par, source);
                            break;
                        case 2:
                            serviceId = ParcelReader.readInt(par, source);
                            break;
                        case 3:
                            clientVersion = ParcelReader.readInt(par, source);
                            break;
                        case 4:
                            packageName = ParcelReader.readString(par, source);
                            break;
                        case 5:
                            int binderSize = ParcelReader.readSize(par, source);
                            int binderPos = source.dataPosition();
                            // A zero-length field 5 gives a null binder; otherwise the cursor is
                            // moved to binderPos + binderSize after readStrongBinder.
                            if (binderSize == 0)
                            {
                                binder = null;
                            }
                            else
                            {
                                binder = source.readStrongBinder();
                                source.setDataPosition(binderPos + binderSize);
                            }
                            break;
                        case 6:
                            scopes = ParcelReader.readTypedArray(source, par, Scope.CREATOR);
                            break;
                        case 7:
                            int bundleSize = ParcelReader.readSize(par, source);
                            int bundlePos = source.dataPosition();
                            // An explicit zero-length field 7 sets extras to null, unlike an
                            // absent field 7, which keeps the empty Bundle.
                            if (bundleSize == 0)
                            {
                                extras = null;
                                break;
                            }
                            extras = source.readBundle();
                            source.setDataPosition(bundlePos + bundleSize);
                            break;
                        case 8:
                            account = ParcelReader.readParcelable(source, par, Account.CREATOR);
                            break;
                        case 10:
                            features = (ApiFeature[]) ParcelReader.readTypedArray(source, par, ApiFeature.CREATOR);
                            break;
                        case 11:
                            apiFeatures = (ApiFeature[]) ParcelReader.readTypedArray(source, par, ApiFeature.CREATOR);
                            break;
                        case 12:
                            requiresSignIn = ParcelReader.readBoolean(par, source);
                            break;
                        case 13:
                            requestCode = ParcelReader.readInt(par, source);
                            break;
                        case 14:
                            attributionEnabled = ParcelReader.readBoolean(par, source);
                            break;
                        case 15:
                            attributionTag = ParcelReader.readString(par, source);
                            break;
                        default:
                            ParcelReader.skipField(par, source);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Makes an array of length i whose element type matches what createFromParcel returns for the
     * same kind; for example, kind 5 gives ApiFeature[i], and the default again covers
     * ServiceRequest.
     */
    @Override
    public final Object[] newArray(int i)
    {
        switch (this.kind)
        {
            case 0:
            {
                return new IndexedFloatArray[i];
            }
            case 1:
            {
                return new FloatArrayValue[i];
            }
            case 2:
            {
                return new StringRecord[i];
            }
            case 3:
            {
                return new CodedString[i];
            }
            case 4:
            {
                return new StringPair[i];
            }
            case 5:
            {
                return new ApiFeature[i];
            }
            case 6:
            {
                return new KeyValuePair[i];
            }
            case 7:
            {
                return new TypedStringPair[i];
            }
            case 8:
            {
                return new CountsRecord[i];
            }
            case 9:
            {
                return new ConnectionInfo[i];
            }
            case 10:
            {
                return new ConfigData[i];
            }
            default:
            {
                return new ServiceRequest[i];
            }
        }
    }
}
