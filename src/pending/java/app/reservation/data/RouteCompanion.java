/*
 * Companion whose serializer() returns the shared ReservationDpDetailInfoSerializer.INSTANCE.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class RouteCompanion {
    public final KSerializer serializer() {
        return ReservationDpDetailInfoSerializer.INSTANCE;
    }
}
