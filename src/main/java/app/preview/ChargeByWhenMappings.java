package app.preview;

import jp.co.valvilio.travel.andro.search.data.ChargeBy;

/**
 * Maps ChargeBy constants to the case indexes of a when expression.
 */
public abstract class ChargeByWhenMappings {
  public static final int[] $EnumSwitchMapping$0;

  static {
    // The array is sized by ChargeBy.values(), so every ordinal is in range. Ordinals not set
    // below stay 0.
    int[] mapping = new int[ChargeBy.values().length];
    try {
      // If the constant is missing, NoSuchFieldError is swallowed, so class initialisation still
      // succeeds.
      mapping[ChargeBy.PERSON.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ChargeBy.ROOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
