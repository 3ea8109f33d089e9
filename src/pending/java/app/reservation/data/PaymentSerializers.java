/*
 * Returns the shared CarTypeSerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class PaymentSerializers {

    public final KSerializer serializer() {
        return CarTypeSerializer.INSTANCE;
    }
}
