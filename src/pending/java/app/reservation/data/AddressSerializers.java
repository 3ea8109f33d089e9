/*
 * Returns the shared OverseasAirReservationSerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class AddressSerializers {

    public final KSerializer serializer() {
        return OverseasAirReservationSerializer.INSTANCE;
    }
}
