/*
 * A fixed lookup table, filled once when the class loads, that maps the first five SearchType
 * slots to the case numbers 1 to 5.
 */
package app.reservation.ui;

import booking.SearchType;
import booking.SearchTypeCompanion;

public abstract class SearchTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by SearchType.values(). Slot k receives k + 1 (for example, slot 2
        // holds 3), and a slot whose assignment is not reached stays 0.
        int[] iArr = new int[SearchType.values().length];
        try {
            SearchTypeCompanion companion = SearchType.Companion;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SearchTypeCompanion companion = SearchType.Companion;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            SearchTypeCompanion companion = SearchType.Companion;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            SearchTypeCompanion companion = SearchType.Companion;
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            SearchTypeCompanion companion = SearchType.Companion;
            iArr[4] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
