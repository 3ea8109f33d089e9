/*
 * Returns the shared static PassengerSerializer.INSTANCE; serializer() reads no instance state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class BookingSerializerHolder {
    public final KSerializer serializer() {
        return PassengerSerializer.INSTANCE;
    }
}
