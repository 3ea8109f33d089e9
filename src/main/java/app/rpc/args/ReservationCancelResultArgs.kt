package app.rpc.args

import app.reservation.data.ReservationType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.ReservationCancelResultArgs")
data class ReservationCancelResultArgs(
    val reservationId: String,
    val isCancellationSuccess: Boolean,
    val bookingType: ReservationType
) {
    /**
     * Shorthand for a successful cancellation, since it always passes true for
     * isCancellationSuccess.
     */
    constructor(
        reservationId: String,
        bookingType: ReservationType
    ) : this(reservationId, true, bookingType)
}
