/*
 * Companion whose serializer() returns ReservationDpDetailInfoHeaderSerializer.INSTANCE, the
 * serializer ResponseHeader reports missing fields against.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ResponseHeaderCompanion {
    public final KSerializer serializer() {
        return ReservationDpDetailInfoHeaderSerializer.INSTANCE;
    }
}
