/*
 * Returns the shared static BodySerializer.INSTANCE; serializer() reads no instance state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class StopSerializerHolder {
    public final KSerializer serializer() {
        return BodySerializer.INSTANCE;
    }
}
