package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * 備考-ペットについて
 */
@Serializable
data class RemarkPet(
    val a: String?,
    val q: String?
) {
    /**
     * The no-argument constructor fills both fields with fixed non-null text rather than null.
     */
    /** The detail's notes area's names (BookingDetailKt): the answer is its title. */
    val title: String? get() = a
    val question: String? get() = q

    constructor() : this(
        "I am RemarkPet's a.",
        "I am RemarkPet's q.I am RemarkPet's q.I am RemarkPet's q."
    )
}
