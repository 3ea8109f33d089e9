/*
 * Returns the shared static ErrorInfoSerializer.INSTANCE; serializer() reads no instance state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class CouponSerializerHolder {
    public final KSerializer serializer() {
        return ErrorInfoSerializer.INSTANCE;
    }
}
