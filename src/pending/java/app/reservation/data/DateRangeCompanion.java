/*
 * Companion whose serializer() returns the shared ItineraryCarSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class DateRangeCompanion {
    public final KSerializer serializer() {
        return ItineraryCarSerializer.INSTANCE;
    }
}
