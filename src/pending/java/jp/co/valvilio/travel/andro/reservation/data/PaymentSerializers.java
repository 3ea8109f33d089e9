/*
 * Returns the shared HeaderSerializer singleton from serializer(); the class holds no state.
 */
package jp.co.valvilio.travel.andro.reservation.data;

import kotlinx.serialization.KSerializer;

public final class PaymentSerializers {

    public final KSerializer serializer() {
        return HeaderSerializer.INSTANCE;
    }
}
