package app.reservation.data;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared static DomesticReservationSerializer.INSTANCE; serializer() reads no instance
 * state.
 */
public final class SearchSerializerHolder {
    public final KSerializer serializer() {
        return DomesticReservationSerializer.INSTANCE;
    }
}
