package app.reservation.data;

import java.util.List;

@serial.ISpannedIterator(with = ServiceItemSerializer.class)
public interface Itinerary {
    PaymentMethodSerializer2 Companion = PaymentMethodSerializer2.INSTANCE;

    String getConfirmationNumber();

    String getDescription();

    String getName();

    ServiceType getServiceType();

    ReservationStatus getStatus();

    /**
     * Raw List: the element type is not enforced by this interface.
     */
    List getSegments();
}
