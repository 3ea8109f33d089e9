/*
 * Built once when the class loads: NORMAL maps to 1, MAP_SEARCH_AREA maps to 2, and every other
 * constant maps to 0.
 */
package app.search.filter;

import jp.co.valvilio.travel.andro.search.data.LocationSearchType;

// Maps LocationSearchType ordinals to the branch numbers used by when-expressions.
public abstract class LocationSearchTypeMappings {
  public static final int[] $EnumSwitchMapping$0;

  static {
    // Sized to the runtime enum count, so unlisted constants keep the default 0.
    int[] mapping = new int[LocationSearchType.values().length];
    // NoSuchFieldError is caught so that a constant missing at runtime leaves its slot at 0
    // instead of failing class setup.
    try {
        mapping[LocationSearchType.NORMAL.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
        mapping[LocationSearchType.MAP_SEARCH_AREA.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
