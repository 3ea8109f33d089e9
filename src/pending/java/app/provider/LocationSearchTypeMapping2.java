/*
 * Builds a table from LocationSearchType ordinals to switch case numbers: NORMAL maps to 1,
 * MAP_SEARCH_AREA maps to 2, and any other constant keeps 0.
 */
package app.provider;

import jp.co.valvilio.travel.andro.search.data.LocationSearchType;

public abstract class LocationSearchTypeMapping2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[LocationSearchType.values().length];
        try {
            iArr[LocationSearchType.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LocationSearchType.MAP_SEARCH_AREA.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
