/*
 * Builds two int lookup tables once, at class initialisation. The first maps LocationSearchType
 * ordinals to case numbers, and the second maps positions of X.y6_2 to case numbers. Any entry not
 * written stays 0.
 */
package app.provider;

import jp.co.valvilio.travel.andro.search.data.LocationSearchType;

public abstract class SearchTypeSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // NORMAL maps to 1 and MAP_SEARCH_AREA to 2. A NoSuchFieldError for a missing constant is
        // caught, so that slot stays 0.
        int[] searchTypeMapping = new int[LocationSearchType.values().length];
        try {
            searchTypeMapping[LocationSearchType.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            searchTypeMapping[LocationSearchType.MAP_SEARCH_AREA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = searchTypeMapping;
        // Positions 0, 1 and 2 are written directly rather than by ordinal, and map to 1, 2 and 3.
        int[] valueMapping = new int[X.y6_2.values().length];
        try {
            valueMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            valueMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            valueMapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = valueMapping;
    }
}
