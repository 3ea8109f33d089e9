/*
 * Marks Booking2 as a ReservationRequest serialized with TransportPolymorphicSerializer, exposing
 * that serializer's shared companion.
 */
package app.reservation.data;

import serialization.Serializable2;

@Serializable2(with = TransportPolymorphicSerializer.class)
public interface Booking2 extends ReservationRequest {
    public static final SerializerCompanion Companion = SerializerCompanion.instance;
}
