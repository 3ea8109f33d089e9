/*
 * Returns the shared static HotelSerializer.INSTANCE; serializer() reads no instance state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ItinerarySerializerHolder {
    public final KSerializer serializer() {
        return HotelSerializer.INSTANCE;
    }
}
