/*
 * Returns the shared static CancelResultSerializer.INSTANCE; serializer() reads no instance state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class PriceSerializerHolder {
    public final KSerializer serializer() {
        return CancelResultSerializer.INSTANCE;
    }
}
