/*
 * Serializable navigation argument holding only a reservation ID; the SerialName fixes its serial
 * name regardless of this package.
 */
package navargs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.navArgs.PostReviewNavArgs.EditWithReservationId")
data class EditWithReservationIdArgs(val reservationId: String) : MediaSource {
    /**
     * Prints the short form, e.g. EditWithReservationId(reservationId=R1).
     */
    override fun toString() = "EditWithReservationId(reservationId=$reservationId)"
}
