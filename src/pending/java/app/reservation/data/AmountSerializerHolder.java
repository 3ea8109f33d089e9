/*
 * Returns the shared static DayUseReservationSerializer.INSTANCE; serializer() reads no instance
 * state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class AmountSerializerHolder {
    public final KSerializer serializer() {
        return DayUseReservationSerializer.INSTANCE;
    }
}
