/*
 * Returns the shared static DomesticDpReservationSerializer.INSTANCE; serializer() reads no
 * instance state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class BaseSerializerHolder {
    public final KSerializer serializer() {
        return DomesticDpReservationSerializer.INSTANCE;
    }
}
