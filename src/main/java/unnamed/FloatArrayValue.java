/*
 * Value read by ParcelCreator kind 1: one float array (field 1), null when absent.
 */
package unnamed;

public final class FloatArrayValue
{
    public final float[] traitsVector;

    public FloatArrayValue(float[] traitsVector)
    {
        this.traitsVector = traitsVector;
    }
}
