/*
 * Maps each FormatType ordinal to a case number for switch statements: SPELLOUT gives 1, LOCALE
 * gives 2, and all others stay 0.
 */
package unnamed;

public abstract class FormatTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$FormatType;

    static {
        int[] iArr = new int[FormatType.values().length];
        try {
            iArr[FormatType.SPELLOUT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FormatType.LOCALE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$unnamed$FormatType = iArr;
    }
}
