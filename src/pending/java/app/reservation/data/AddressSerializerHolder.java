/*
 * Returns the shared static RemarkPetSerializer.INSTANCE; serializer() reads no instance state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class AddressSerializerHolder {
    public final KSerializer serializer() {
        return RemarkPetSerializer.INSTANCE;
    }
}
