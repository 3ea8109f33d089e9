/*
 * Returns the shared ReservationBusDetailBodySerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class FlightSerializers {

    public final KSerializer serializer() {
        return ReservationBusDetailBodySerializer.INSTANCE;
    }
}
