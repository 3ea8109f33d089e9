package app.reservation.data;

import java.time.LocalDate;

@serial.ISpannedIterator(with = StayTypeSelector.class)
public interface StayItinerary extends ReservationRequest {
    ReservationListSerializerSingleton Companion = ReservationListSerializerSingleton.INSTANCE;

    /**
     * LocalDate carries no time of day or zone, only the calendar date.
     */
    LocalDate getCheckInDate();

    LocalDate getCheckOutDate();
}
