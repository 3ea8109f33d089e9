/*
 * Returns the shared static MealSerializer.INSTANCE; serializer() reads no instance state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ReservationSerializerHolderA {
    public final KSerializer serializer() {
        return MealSerializer.INSTANCE;
    }
}
