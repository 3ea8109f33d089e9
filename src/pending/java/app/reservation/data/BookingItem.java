package app.reservation.data;

@serial.ISpannedIterator(with = ServiceTypeSerializer2.class)
public interface BookingItem extends Itinerary {
    /**
     * Companion exposes the shared ReservationSerializerSingleton for every BookingItem
     * implementation.
     */
    ReservationSerializerSingleton Companion = ReservationSerializerSingleton.INSTANCE;

    String getReference();
}
