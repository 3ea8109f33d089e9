package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ReviewSerializerHolder {
    public final KSerializer serializer() {
        // Returns the one static ReservationListRequestDataSerializer instance on every call.
        return ReservationListRequestDataSerializer.INSTANCE;
    }
}
