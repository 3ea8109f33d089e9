/*
 * Returns the shared static DefaultHotelItinerarySerializer.INSTANCE; serializer() reads no
 * instance state at all.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ModificationSerializerHolder {
    public final KSerializer serializer() {
        return DefaultHotelItinerarySerializer.INSTANCE;
    }
}
