/*
 * Publishes one shared instance whose serializer() reads no state and always returns
 * ServiceTypeSerializer2.INSTANCE to every caller.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ReservationSerializerSingleton {
    public static final ReservationSerializerSingleton instance = new ReservationSerializerSingleton();

    public final KSerializer serializer() {
        return ServiceTypeSerializer2.INSTANCE;
    }
}
