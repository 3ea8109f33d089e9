/*
 * Companion whose serializer() returns the shared ReservationDetailSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class SeatCompanion {
    public final KSerializer serializer() {
        return ReservationDetailSerializer.INSTANCE;
    }
}
