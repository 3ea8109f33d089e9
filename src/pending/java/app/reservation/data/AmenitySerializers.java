/*
 * Returns the shared OverSeaAirItinerarySerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class AmenitySerializers {

    public final KSerializer serializer() {
        return OverSeaAirItinerarySerializer.INSTANCE;
    }
}
