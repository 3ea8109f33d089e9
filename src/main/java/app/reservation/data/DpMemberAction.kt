package app.reservation.data

/**
 * Which leg of a participant's flights a seat tap asks the QR code for (written from its callers: a
 * seat of the outward route gives OUTWARD, any other gives RETURN).
 */
enum class DpMemberAction {
    OUTWARD,
    RETURN,
}
