/*
 * Returns the shared static NameDescriptionSerializer.INSTANCE; serializer() reads no instance
 * state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class VoucherSerializerHolder {
    public final KSerializer serializer() {
        return NameDescriptionSerializer.INSTANCE;
    }
}
