/*
 * Returns the shared ResultDataSerializer singleton from serializer(); the class holds no state.
 */
package jp.co.valvilio.travel.andro.reservation.data;

import kotlinx.serialization.KSerializer;

public final class CancelSerializers {
    public final KSerializer serializer() {
        return ResultDataSerializer.INSTANCE;
    }
}
