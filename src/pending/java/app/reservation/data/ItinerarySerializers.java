/*
 * Holds a shared INSTANCE whose serializer method always returns
 * ReservationPolymorphicSerializer.INSTANCE.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ItinerarySerializers {

    public static final ItinerarySerializers INSTANCE = new ItinerarySerializers();

    public final KSerializer serializer() {
        return ReservationPolymorphicSerializer.INSTANCE;
    }
}
