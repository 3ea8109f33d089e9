/*
 * Returns the shared static CarOptionsSerializer.INSTANCE; serializer() reads no instance state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class PaymentSerializerHolder {
    public final KSerializer serializer() {
        return CarOptionsSerializer.INSTANCE;
    }
}
