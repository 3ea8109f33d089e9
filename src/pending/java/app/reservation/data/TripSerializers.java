/*
 * Returns the shared MealChargesSerializer2 instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class TripSerializers {

    public final KSerializer serializer() {
        return MealChargesSerializer2.INSTANCE;
    }
}
