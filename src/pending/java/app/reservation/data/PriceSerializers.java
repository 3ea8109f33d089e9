/*
 * Returns the shared ReservationSerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class PriceSerializers {

    public final KSerializer serializer() {
        return ReservationSerializer.INSTANCE;
    }
}
