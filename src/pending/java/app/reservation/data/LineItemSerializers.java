/*
 * Returns the shared CarrierInfoSerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class LineItemSerializers {

    public final KSerializer serializer() {
        return CarrierInfoSerializer.INSTANCE;
    }
}
