/*
 * Returns the shared static UnitPriceSerializer.INSTANCE; serializer() reads no instance state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ReservationSerializerHolderB {
    public final KSerializer serializer() {
        return UnitPriceSerializer.INSTANCE;
    }
}
