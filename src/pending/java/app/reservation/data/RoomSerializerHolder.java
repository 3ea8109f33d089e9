package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class RoomSerializerHolder {
    /**
     * Returns the one static JRDPReservationSerializer instance and allocates nothing.
     */
    public final KSerializer serializer() {
        return JRDPReservationSerializer.INSTANCE;
    }
}
