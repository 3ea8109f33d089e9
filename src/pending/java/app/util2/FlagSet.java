/*
 * Holds an int of flag bits plus an inherit flag, given directly or derived from three options.
 * The three-argument constructor computes the bits with computeFlags and sets inheritMode when
 * mode is CancelledBookingStatus.Inherit. The one-int constructor reads only bit 1 of its
 * argument. All three enabled fields are set to true in every constructor, yet equals and hashCode
 * still compare all five fields.
 */
package app.util2;

import androidx.compose.runtime.H_2;

public final class FlagSet {
   public final int flags;
   public final boolean inheritMode;
   public final boolean primaryEnabled;
   public final boolean secondaryEnabled;
   public final boolean tertiaryEnabled;

   public FlagSet(int flags, boolean inheritMode) {
      this.flags = flags;
      this.inheritMode = inheritMode;
      this.primaryEnabled = true;
      this.secondaryEnabled = true;
      this.tertiaryEnabled = true;
   }

   public FlagSet(boolean includePrimary, CancelledBookingStatus mode, boolean includeTertiary) {
      this(computeFlags(includePrimary, mode, includeTertiary), mode == CancelledBookingStatus.Inherit);
   }

   /**
    * A set bit 1 means includePrimary is false; mode is fixed to Inherit and includeTertiary to
    * true. E.g. FlagSet(1) gives flags 262152 with inheritMode true.
    */
   public FlagSet(int flags) {
      this((flags & 1) == 0, CancelledBookingStatus.Inherit, true);
   }

   /**
    * The base is 262144, or 262152 when includePrimary is false; SecureOn adds 0x2000 and a false
    * includeTertiary adds 0x200. E.g. (true, SecureOn, false) gives 262144 | 8192 | 512 = 270848.
    */
   private static int computeFlags(boolean includePrimary, CancelledBookingStatus mode, boolean includeTertiary) {
      H_2 local = FlagLocals.current;
      int base = includePrimary ? 262144 : 262152;
      int currentFlags = base;
      if (mode == CancelledBookingStatus.SecureOn) {
         currentFlags = base | 0x2000;
      }

      if (!includeTertiary) {
         currentFlags |= 0x200;
      }

      return currentFlags;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof FlagSet)) {
            return false;
         } else {
            FlagSet setOther = (FlagSet) other;
            return this.flags == setOther.flags
                    && this.inheritMode == setOther.inheritMode
                    && this.primaryEnabled == setOther.primaryEnabled
                    && this.secondaryEnabled == setOther.secondaryEnabled
                    && this.tertiaryEnabled == setOther.tertiaryEnabled;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the five fields in declaration order through nested a_2.f calls, seeded with flags *
      // 31, then adds Boolean.hashCode(false), which is 1237.
      int result = kotlin.collections.unsigned.a_2.f(
              kotlin.collections.unsigned.a_2.f(
                      kotlin.collections.unsigned.a_2.f(
                              kotlin.collections.unsigned.a_2.f(this.flags * 31, this.inheritMode, 31),
                              this.primaryEnabled, 31),
                      this.secondaryEnabled, 31),
              this.tertiaryEnabled, 31);
      return Boolean.hashCode(false) + result;
   }
}
