/*
 * Returns the shared ResponseBodySerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class GuestSerializers {

    public final KSerializer serializer() {
        return ResponseBodySerializer.INSTANCE;
    }
}
