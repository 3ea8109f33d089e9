package app.booking.model;

import app.serialization.Serializable2;
import app.serialization.internal.PluginExceptions;

@Serializable2
public final class MealAvailability {
    public static final PolicyCompanion Companion = new PolicyCompanion();
    public final boolean hasBreakfast;
    public final boolean hasDinner;

    /**
     * Both fields are required when decoding. seenMask must have bits 1 and 2 set (mask 3), or
     * construction fails.
     */
    public MealAvailability(int seenMask, boolean hasBreakfast, boolean hasDinner) {
        if (3 != (seenMask & 3)) {
            PluginExceptions.throwMissingFieldException(seenMask, 3, MealAvailabilitySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.hasBreakfast = hasBreakfast;
        this.hasDinner = hasDinner;
    }

    public MealAvailability(boolean hasBreakfast, boolean hasDinner) {
        this.hasBreakfast = hasBreakfast;
        this.hasDinner = hasDinner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MealAvailability)) {
            return false;
        }
        MealAvailability mealAvailability = (MealAvailability) obj;
        if (this.hasBreakfast != mealAvailability.hasBreakfast) {
            return false;
        }
        return this.hasDinner == mealAvailability.hasDinner;
    }

    /**
     * Example: hasBreakfast true and hasDinner false give 1231 * 31 + 1237 = 39398.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.hasDinner) + (Boolean.hashCode(this.hasBreakfast) * 31);
    }

    @Override
    public final String toString() {
        return "MealAvailability(hasBreakfast=" + this.hasBreakfast + ", hasDinner=" + this.hasDinner + ")";
    }
}
