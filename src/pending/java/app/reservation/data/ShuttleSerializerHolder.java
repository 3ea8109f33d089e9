/*
 * Returns the shared static CancelResultHeaderSerializer.INSTANCE; serializer() reads no instance
 * state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ShuttleSerializerHolder {
    public final KSerializer serializer() {
        return CancelResultHeaderSerializer.INSTANCE;
    }
}
