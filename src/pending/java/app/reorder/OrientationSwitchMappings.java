/*
 * Builds four int lookup tables, one each for ScrollOrientation, LayoutDirection, ScrollDirection
 * and MoveMode. Each table is sized to the enum's values().length. Case numbers 1 and 2 are
 * written at fixed indexes, and any slot never written stays 0. Each write is guarded so that a
 * NoSuchFieldError from reading an enum constant skips only that write.
 */
package app.reorder;

import direction.LayoutDirection;
import orientation.ScrollOrientation;

public abstract class OrientationSwitchMappings {
   /**
    * Reading a table at an index returns the case number stored there: 1 or 2 for the slots filled
    * below, and 0 for any other slot.
    */
   public static final int[] $EnumSwitchMapping$0;
   public static final int[] $EnumSwitchMapping$1;
   public static final int[] $EnumSwitchMapping$2;
   public static final int[] $EnumSwitchMapping$3;

   // Lookup tables for switches over enums; missing constants are tolerated.
   static {
      // This table gets 1 at index 0 and 2 at index 1, and each write is guarded by reading
      // ScrollOrientation.Vertical.
      int[] orientationMapping = new int[ScrollOrientation.values().length];
      try {
         ScrollOrientation vertical = ScrollOrientation.Vertical;
         orientationMapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ScrollOrientation vertical = ScrollOrientation.Vertical;
         orientationMapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = orientationMapping;
      // The LayoutDirection table is filled the same way, with 1 at index 0 and 2 at index 1.
      int[] directionMapping = new int[LayoutDirection.values().length];
      try {
         LayoutDirection ltr = LayoutDirection.Ltr;
         directionMapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         LayoutDirection ltr = LayoutDirection.Ltr;
         directionMapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$1 = directionMapping;
      // This table is filled in reverse: index 1 gets 1 and index 0 gets 2. A lookup at index 0
      // therefore yields case 2.
      int[] scrollDirectionMapping = new int[ScrollDirection.values().length];
      try {
         ScrollDirection backward = ScrollDirection.BACKWARD;
         scrollDirectionMapping[1] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ScrollDirection backward = ScrollDirection.BACKWARD;
         scrollDirectionMapping[0] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$2 = scrollDirectionMapping;
      // The MoveMode table follows the forward pattern, with 1 at index 0 and 2 at index 1.
      int[] moveModeMapping = new int[MoveMode.values().length];
      try {
         MoveMode swap = MoveMode.SWAP;
         moveModeMapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         MoveMode swap = MoveMode.SWAP;
         moveModeMapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$3 = moveModeMapping;
   }
}
