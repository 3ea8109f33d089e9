/*
 * Companion whose serializer() returns the shared ReservationBookingBodySerializer.INSTANCE.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class StockCompanion {
    public final KSerializer serializer() {
        return ReservationBookingBodySerializer.INSTANCE;
    }
}
