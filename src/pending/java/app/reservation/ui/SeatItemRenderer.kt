/*
 * Draws one seat row inside a member card. It looks up the itinerary flight whose flightNo matches
 * the seat, then passes seat, booking, flag, flight, member and seat number to
 * SeatMemberScreens.showSeatView. MemberItemListRenderer builds one of these per member.
 */
package app.reservation.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.common.CommonLambda
import app.reservation.data.Carrier
import app.reservation.data.DpMemberAction
import app.reservation.data.ItineraryAirs
import app.reservation.data.Members
import app.reservation.data.Seat
import app.reservation2.DpMemberDetailViewModel

class SeatItemRenderer(
    @JvmField val booking: Carrier,
    @JvmField val isDayUse: Boolean,
    @JvmField val viewModel: DpMemberDetailViewModel,
    @JvmField val itineraries: List<*>,
    @JvmField val member: Members
) : (Seat, String?, (DpMemberAction) -> Unit, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(seat: Seat, seatNo: String?, onItemClick: (DpMemberAction) -> Unit, composer: Composer, changed: Int) {
        val flightNo = seat.flightNo
        var flight: ItineraryAirs? = null
        // A null flightNo skips the search, and finding no match also leaves flight null. Null
        // entries in the flattened sequence never match because of the safe call.
        if (flightNo != null) {
            // First flight across all itineraries that carries the seat's flight number
            flight = itineraries.asSequence()
                .flatMap(CommonLambda(20) as (Any?) -> Sequence<ItineraryAirs?>)
                .firstOrNull { it?.flightNo == flightNo }
        }
        val seatTagText = seat.seatId
        // Bits 0x70 of changed move to 0x70000 and bits 0x380 to 0x380000. For example, changed
        // 0x90 gives 0x10000 or 0x80000 or 0x9008 = 0x99008.
        val shifted = changed shl 12
        SeatMemberScreens.showSeatView(
            seat,
            booking,
            isDayUse,
            flight,
            member,
            seatNo,
            onItemClick,
            Modifier.testTag("rsvDpTravelerMemberSeatItemArea" + (seatTagText ?: "")),
            composer,
            (shifted and 0x70000) or 0x9008 or (shifted and 0x380000),
            0
        )
    }
}
