/*
 * Reports the outcome of cancelling a reservation, parcelable and serializable under a fixed
 * serial name.
 */
package app.rpc.args

import android.os.Parcelable
import app.reservation.data.ReservationType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.ReservationCancelResultArgs")
data class ReservationCancelResultArgs(
    val reservationId: String,
    val isCancellationSuccess: Boolean,
    val bookingType: ReservationType
) : Parcelable {
    /**
     * Shorthand for a success, so ReservationCancelResultArgs("R1", type) equals
     * ReservationCancelResultArgs("R1", true, type).
     */
    constructor(
        reservationId: String,
        bookingType: ReservationType
    ) : this(reservationId, true, bookingType)
}
