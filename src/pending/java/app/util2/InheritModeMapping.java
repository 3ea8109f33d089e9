/*
 * Maps CancelledBookingStatus ordinals 2, 1 and 0 to switch cases 1, 2 and 3; the table is fixed
 * at class load, and any further ordinal maps to 0.
 */
package app.util2;

public abstract class InheritModeMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[CancelledBookingStatus.values().length];
      mapping[2] = 1;
      mapping[1] = 2;
      mapping[0] = 3;
      $EnumSwitchMapping$0 = mapping;
   }
}
