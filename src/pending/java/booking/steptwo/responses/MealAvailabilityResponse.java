package booking.steptwo.responses;

import serialization.Serializable2;
import kotlinx.serialization.KSerializer;
import serializationsupport.PluginExceptions;

@Serializable2
public final class MealAvailabilityResponse {
    public static final MealAvailabilityResponseCompanion Companion = new MealAvailabilityResponseCompanion();
    /**
     * One enum serializer per field, both built over PriceDto.values().
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{PluginExceptions.createEnumSerializer("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.MealAvailabilityStatus", PriceDto.values()), PluginExceptions.createEnumSerializer("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.MealAvailabilityStatus", PriceDto.values())};
    public final PriceDto hasBreakfast; // MealAvailabilityStatus
    public final PriceDto hasDinner; // MealAvailabilityStatus

    /**
     * Masking with 3 ignores higher bits: seenMask 1 or 2 fails, while 3 or 7 passes.
     */
    public MealAvailabilityResponse(int seenMask, PriceDto hasBreakfast, PriceDto hasDinner) {
        // both fields are required
        if (3 != (seenMask & 3)) {
            PluginExceptions.throwMissingFieldException(seenMask, 3, MealAvailabilityResponseSerializer.INSTANCE.getDescriptor());
            // Stops construction even if the helper returns, so no field is assigned.
            throw null;
        }
        this.hasBreakfast = hasBreakfast;
        this.hasDinner = hasDinner;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MealAvailabilityResponse)) {
            return false;
        }
        MealAvailabilityResponse mealAvailabilityResponse = (MealAvailabilityResponse) obj;
        // Reference comparison is enough because enum constants are singletons.
        return this.hasBreakfast == mealAvailabilityResponse.hasBreakfast && this.hasDinner == mealAvailabilityResponse.hasDinner;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Throws NullPointerException if either field is null; the constructor does not reject
        // nulls.
        return (this.hasBreakfast.hashCode() * 31) + this.hasDinner.hashCode();
    }

    @Override
    public final String toString() {
        return "MealAvailabilityResponse(hasBreakfast=" + this.hasBreakfast + ", hasDinner=" + this.hasDinner + ')';
    }
}
