/*
 * Companion whose serializer() returns the shared BusReservationSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class CityCompanion {
    public final KSerializer serializer() {
        return BusReservationSerializer.INSTANCE;
    }
}
