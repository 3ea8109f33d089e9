/*
 * Returns the shared PaymentDetailsSerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class TransferSerializers {

    public final KSerializer serializer() {
        return PaymentDetailsSerializer.INSTANCE;
    }
}
