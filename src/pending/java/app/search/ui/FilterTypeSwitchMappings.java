/*
 * Maps FilterItemType ordinals to case numbers: SLIDER maps to 1 and every other constant to 0. If
 * SLIDER is missing, the table stays all zero.
 */
package app.search.ui;

public abstract class FilterTypeSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[FilterItemType.values().length];
        try {
            iArr[FilterItemType.SLIDER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
