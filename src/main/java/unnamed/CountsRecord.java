/*
 * Value read by ParcelCreator kind 8: four ints (fields 1 to 4) and a long (field 5).
 */
package unnamed;

public final class CountsRecord
{
    public final int stateCode;
    public final int poixCount;
    public final int tomSkillLevel;
    public final int skillTimer;
    public final long id;

    public CountsRecord(int stateCode, int poixCount, int tomSkillLevel, int skillTimer, long id)
    {
        this.stateCode = stateCode;
        this.poixCount = poixCount;
        this.tomSkillLevel = tomSkillLevel;
        this.skillTimer = skillTimer;
        this.id = id;
    }
}
