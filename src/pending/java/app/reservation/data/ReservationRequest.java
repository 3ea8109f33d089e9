package app.reservation.data;

import serialization.Serializable2;

/**
 * Deserialization goes through the selector; Companion is a shared singleton.
 */
@Serializable2(with = ReservationDeserializerSelector.class)
public interface ReservationRequest {
    public static final EnumSerializerSingleton Companion = EnumSerializerSingleton.instance;

    Media2 getContact();
}
