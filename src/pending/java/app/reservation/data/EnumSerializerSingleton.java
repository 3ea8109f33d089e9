package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class EnumSerializerSingleton {
    public static final EnumSerializerSingleton instance = new EnumSerializerSingleton();

    /**
     * Reads no fields, so every instance returns the same
     * ReservationDeserializerSelector.INSTANCE.
     */
    public final KSerializer serializer() {
        return ReservationDeserializerSelector.INSTANCE;
    }
}
