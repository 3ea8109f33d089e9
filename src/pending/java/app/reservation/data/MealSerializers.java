/*
 * Returns the shared ReservationBusDetailInfoSerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class MealSerializers {

    public final KSerializer serializer() {
        return ReservationBusDetailInfoSerializer.INSTANCE;
    }
}
