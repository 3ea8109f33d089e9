/*
 * Shared companion that Booking2 exposes; its serializer() returns
 * TransportPolymorphicSerializer.INSTANCE, the same serializer Booking2's annotation names.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public static final SerializerCompanion instance = new SerializerCompanion();

    public final KSerializer serializer() {
        return TransportPolymorphicSerializer.INSTANCE;
    }
}
