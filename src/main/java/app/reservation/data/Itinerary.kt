package app.reservation.data

interface Itinerary {
    val confirmationNumber: String?

    val description: String?

    val name: String?

    val serviceType: ServiceType

    val status: ReservationStatus

    /**
     * Raw List: the element type is not enforced by this interface.
     */
    val segments: List<*>
}
