/*
 * Returns the shared static OverseasDpReservationSerializer.INSTANCE; serializer() reads no
 * instance state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class RefundSerializerHolder {
    public final KSerializer serializer() {
        return OverseasDpReservationSerializer.INSTANCE;
    }
}
