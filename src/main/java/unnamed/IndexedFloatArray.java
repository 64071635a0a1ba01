/*
 * Value read by ParcelCreator kind 0: a float array (field 1), an index into it (field 2) and a
 * flag (field 3).
 */
package unnamed;

public final class IndexedFloatArray
{
    public final float[] breedGeneVector;
    public final int dominantBreedIndex;
    public final boolean isActivityOpen;

    public IndexedFloatArray(float[] breedGeneVector, int dominantBreedIndex, boolean isActivityOpen)
    {
        this.breedGeneVector = breedGeneVector;
        this.dominantBreedIndex = dominantBreedIndex;
        this.isActivityOpen = isActivityOpen;
    }
}
