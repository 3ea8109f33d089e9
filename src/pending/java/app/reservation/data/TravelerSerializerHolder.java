/*
 * Returns the shared static OverseasHotelReservationSerializer.INSTANCE; serializer() reads no
 * instance state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class TravelerSerializerHolder {
    public final KSerializer serializer() {
        return OverseasHotelReservationSerializer.INSTANCE;
    }
}
