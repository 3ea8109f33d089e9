/*
 * Builds, once at class load, an int table indexed by BookingStatus position that maps positions
 * 0, 1 and 2 to 1, 2 and 3.
 */
package app.reservation.ui;

import app.reservation.data.BookingStatus;
import app.reservation.data.BookingStatusCompanion;

public abstract class ReservationTypeMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // Entries past index 2 stay 0, so with five constants indexes 3 and 4 would map to 0. Each
      // write has its own try, so a NoSuchFieldError skips only that entry.
      int[] mapping = new int[BookingStatus.values().length];
      try {
         BookingStatusCompanion companion = BookingStatus.Companion;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         BookingStatusCompanion companion = BookingStatus.Companion;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         BookingStatusCompanion companion = BookingStatus.Companion;
         mapping[2] = 3;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = mapping;
   }
}
