/*
 * Companion whose serializer() returns the shared SpecialItinerarySerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class TimeSlotCompanion {
    public final KSerializer serializer() {
        return SpecialItinerarySerializer.INSTANCE;
    }
}
