/*
 * Configuration read by ParcelCreator kind 10, its CREATOR: a nested RootConfig (field 1), two
 * flags (fields 2 and 3), an int array (field 4), an int (field 5) and another int array (field 6).
 * writeToParcel emits the same layout.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels a configuration as one framed record. beginField opens it with the value 20293 and
 * returns a value that endField takes back to close it. Each field in between is written under its
 * number, so CREATOR (ParcelCreator 10) can read the fields back.
 */
public final class ConfigData implements Parcelable
{
    public static final ParcelCreator CREATOR = new ParcelCreator(10);

    public final RootConfig questionnaires;
    public final boolean isChoiceQuestion;
    public final boolean isChecked;
    public final int[] skillTimer;
    public final int choiceSkillLevel;
    public final int[] attrTypes;

    public ConfigData(RootConfig questionnaires, boolean isChoiceQuestion, boolean isChecked, int[] skillTimer,
                      int choiceSkillLevel, int[] attrTypes)
    {
        this.questionnaires = questionnaires;
        this.isChoiceQuestion = isChoiceQuestion;
        this.isChecked = isChecked;
        this.skillTimer = skillTimer;
        this.choiceSkillLevel = choiceSkillLevel;
        this.attrTypes = attrTypes;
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
        // The nested RootConfig is written under field 1, with the same flags passed on.
        ParcelWriter.writeParcelable(dest, 1, questionnaires, flags);
        // Scalars are written as a header with the field number and size 4, then the value.
        // Booleans go out as ints, so isChecked true writes header (3, 4) and then 1.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(isChoiceQuestion ? 1 : 0);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(isChecked ? 1 : 0);
        // Arrays are written by writeIntArray with only the field number given; no size is passed
        // here.
        ParcelWriter.writeIntArray(dest, 4, skillTimer);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(choiceSkillLevel);
        ParcelWriter.writeIntArray(dest, 6, attrTypes);
        // Must come after every field, closing the record that start opened.
        ParcelWriter.endField(start, dest);
    }
}
