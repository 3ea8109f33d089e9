/*
 * Returns the shared static PagingInfoSerializer.INSTANCE; serializer() reads no instance state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class SupplierSerializerHolder {
    public final KSerializer serializer() {
        return PagingInfoSerializer.INSTANCE;
    }
}
