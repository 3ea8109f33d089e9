/*
 * Returns the shared static CancelPolicySerializer.INSTANCE; serializer() reads no instance state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class LocalTimeSerializerHolder {
    public final KSerializer serializer() {
        return CancelPolicySerializer.INSTANCE;
    }
}
