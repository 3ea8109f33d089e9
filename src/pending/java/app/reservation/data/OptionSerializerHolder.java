/*
 * Returns the shared static ReservationRewardSerializer.INSTANCE; serializer() reads no instance
 * state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class OptionSerializerHolder {
    public final KSerializer serializer() {
        return ReservationRewardSerializer.INSTANCE;
    }
}
