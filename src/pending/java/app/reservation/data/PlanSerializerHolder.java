/*
 * Returns the shared static ReservationListSerializer.INSTANCE; serializer() reads no instance
 * state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class PlanSerializerHolder {
    public final KSerializer serializer() {
        return ReservationListSerializer.INSTANCE;
    }
}
