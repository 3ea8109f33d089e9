/*
 * Builds a table from AreaType ordinals to switch case numbers: MAIN_CITIES maps to 1, REGIONS
 * maps to 2, and every other constant keeps 0.
 */
package app.provider;

import jp.co.valvilio.travel.andro.search.data.AreaType;

public abstract class AreaTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[AreaType.values().length];
        try {
            iArr[AreaType.MAIN_CITIES.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AreaType.REGIONS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
