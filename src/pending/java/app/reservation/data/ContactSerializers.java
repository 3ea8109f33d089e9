/*
 * Returns the shared PayChargeSerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ContactSerializers {

    public final KSerializer serializer() {
        return PayChargeSerializer.INSTANCE;
    }
}
