package app.reservation.data;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared static CarBookingSerializer.INSTANCE; serializer() reads no instance state.
 */
public final class SeatSerializerHolder {
    public final KSerializer serializer() {
        return CarBookingSerializer.INSTANCE;
    }
}
