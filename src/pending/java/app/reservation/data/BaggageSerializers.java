/*
 * Returns the shared BusDetailHeaderSerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class BaggageSerializers {

    public final KSerializer serializer() {
        return BusDetailHeaderSerializer.INSTANCE;
    }
}
