package app.reservation.data

/**
 * The package-tour, JR package and rental-car reservations of the list (compiled form: an interface over
 * Itinerary with the route, serialized by the service type). Their name, segments and description come from
 * the provider name, the itineraries and the reservation id; they carry no QR code.
 */
interface ReservationItem : BookingItem {
    val reservationId: String

    val providerNameInPrimaryLang: String?

    val itineraries: List<*>

    /** The tour's route; the rental car has none. */
    val route: String? get() = null

    override val name: String? get() = providerNameInPrimaryLang
    override val segments: List<*> get() = itineraries
    override val description: String? get() = reservationId
    override val confirmationNumber: String? get() = null
    override val reference: String? get() = null
}

/** An overseas package tour: a reservation with the provider's name in a second language. */
interface OverseasReservation : ReservationItem {
    val providerNameInSecondaryLang: String?
}
