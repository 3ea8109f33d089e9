package app.reservation.data

/**
 * Status of a bus booking (StatusCodeSerializer reads it by [code]; an unknown code is NOSHOW). The
 * codes are chosen (the tree holds them nowhere).
 */
enum class BookingStatusType(val code: Int) {
    Booked(1),
    Canceled(2),
    Used(3),
    NOSHOW(4),
}
