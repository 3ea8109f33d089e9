/*
 * Companion whose serializer() returns the shared ItineraryAirsSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class BookingCompanion {
    public final KSerializer serializer() {
        return ItineraryAirsSerializer.INSTANCE;
    }
}
