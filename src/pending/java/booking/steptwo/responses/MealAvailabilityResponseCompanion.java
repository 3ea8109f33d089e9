/*
 * Hands out the MealAvailabilityResponseSerializer.INSTANCE object, typed as a raw KSerializer,
 * without building any new serializer.
 */
package booking.steptwo.responses;

import kotlinx.serialization.KSerializer;

// needed for Kotlin-based serialization
public final class MealAvailabilityResponseCompanion {
    public final KSerializer serializer() {
        return MealAvailabilityResponseSerializer.INSTANCE;
    }
}
