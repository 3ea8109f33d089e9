/*
 * Returns the shared RentalCarReservationSerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ExtraSerializers {

    public final KSerializer serializer() {
        return RentalCarReservationSerializer.INSTANCE;
    }
}
