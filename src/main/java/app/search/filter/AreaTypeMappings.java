package app.search.filter;

import jp.co.valvilio.travel.andro.search.data.AreaType;

// Maps AreaType ordinals to the branch numbers used by when-expressions.
public abstract class AreaTypeMappings {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[AreaType.values().length];
    // Each write is guarded, so a constant missing at run time leaves its slot 0.
    try {
        mapping[AreaType.MAIN_CITIES.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
        mapping[AreaType.REGIONS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
