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

    /** The list card's badges (named nowhere; written from the list card): a cancelled booking carries "CANCELLED". */
    val reservationTagsList: List<String>
        get() = if (status == ReservationStatus.CANCELLED) listOf("CANCELLED") else emptyList()
}
