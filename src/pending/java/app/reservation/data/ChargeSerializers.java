/*
 * Returns the value of RewardCode.serializerLazy, cast to KSerializer, on each call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ChargeSerializers {

    public final KSerializer serializer() {
        return (KSerializer) RewardCode.serializerLazy.getValue();
    }
}
