/*
 * Returns the shared ResponseHeaderSerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class PolicySerializers {

    public final KSerializer serializer() {
        return ResponseHeaderSerializer.INSTANCE;
    }
}
