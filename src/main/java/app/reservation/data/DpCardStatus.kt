package app.reservation.data

/** Payment method of a package tour (TourPaymentDetails.method), by its code in the response. */
enum class DpCardStatus(val code: String) {
    CARD("1"),
    LOCAL("2"),
}
