/*
 * Returns the shared ItinerariesSerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class SeatSerializers {

    public final KSerializer serializer() {
        return ItinerariesSerializer.INSTANCE;
    }
}
