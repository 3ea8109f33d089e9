package app.reservation.data

/**
 * Deserialization goes through the selector; Companion is a shared singleton.
 * (Selector and Companion wait in src/pending with the transport itineraries they choose.)
 */
interface ReservationRequest {
    val contact: Media?
}
