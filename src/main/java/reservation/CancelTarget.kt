package reservation

/** Declared nowhere in the tree; written from MultiRoleHolder.cancelReservation: what a cancel covers, sent as "target". */
enum class CancelTarget(val code: String) {
    CURRENT_ROOM("1"),
    ALL_ROOMS("2"),
}
