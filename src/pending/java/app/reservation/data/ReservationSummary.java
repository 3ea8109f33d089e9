package app.reservation.data;

import java.time.LocalDate;
import java.time.LocalTime;

import serialization.Serializable2;

/**
 * Decoded through its own polymorphic serializer; the Companion field exposes the itinerary
 * serializers.
 */
@Serializable2(with = ReservationPolymorphicSerializer.class)
public interface ReservationSummary extends Booking2 {
    public static final ItinerarySerializers Companion = ItinerarySerializers.INSTANCE;

    LocalDate getStartDate();

    LocalTime getStartTime();

    String getHotelCode();

    String getHotelName();

    LocalDate getEndDate();

    String getPlanName();

    String getRoomName();

    String getStatus();

    LocalTime getEndTime();
}
