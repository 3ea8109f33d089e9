/*
 * Publishes one shared instance whose serializer() reads no state and always returns
 * StayTypeSelector.INSTANCE to every caller.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ReservationListSerializerSingleton {
    public static final ReservationListSerializerSingleton instance = new ReservationListSerializerSingleton();

    public final KSerializer serializer() {
        return StayTypeSelector.INSTANCE;
    }
}
