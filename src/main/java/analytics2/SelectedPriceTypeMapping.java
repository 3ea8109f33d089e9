/*
 * Builds, once when the class loads, a table from each SelectedPriceType ordinal to a case number:
 * MEMBERSHIP gives 1, NORMAL gives 2, and any constant left unset stays 0.
 */
package analytics2;

import jp.co.valvilio.travel.andro.promotion.data.SelectedPriceType;

public abstract class SelectedPriceTypeMapping {
    // Maps SelectedPriceType ordinals to switch case numbers.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SelectedPriceType.values().length];
        try {
            mapping[SelectedPriceType.MEMBERSHIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SelectedPriceType.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
