package app.provider

import app.navigation.compose.RouteDirection
import app.provider.destinations.EnrollWebViewScreenDestination
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.PaymentType
import provider.data.EnrollFormDataWithPlan

/**
 * Builds the enroll form data for the chosen room and navigates to the enroll screen.
 */
class RoomBookingLambda(
    val room: Room,
    val onNavigate: (RouteDirection) -> Unit,
    val searchRequestTime: Long,
    val searchSummary: Int?,
    val pair: Pair<*, *>,
    val guests: Guests,
) : Function4<Int, Int?, Int?, String, Unit> {

    override fun invoke(p1: Int, p2: Int?, p3: Int?, roomCode: String) {
        val paymentType = room.paymentType
        // Nothing happens, and no navigation takes place, when the room has no payment type.
        if (paymentType != null) {
            // If the price, money or amount is null, the function returns early, so navigation
            // is skipped.
            val amount = room.price?.money?.amount?.toInt() ?: return
            val second = requireNotNull(p2)
            // 0 for local payment, 1 for any other payment type
            val paymentFlag = if (paymentType == PaymentType.LOCAL) 0 else 1
            val third = requireNotNull(p3)
            val summary = searchSummary?.toLong() ?: return
            // Pair elements are stringified, so a null element becomes the text "null" rather than
            // failing.
            val pairFirst = pair.first.toString()
            val pairSecond = pair.second.toString()
            val childWithoutFreeNum = requireNotNull(room.childWithoutFreeNum)
            // Argument order must match the EnrollFormDataWithPlan constructor; note p1 goes
            // third, after p2.
            val direction = EnrollWebViewScreenDestination(
                EnrollFormDataWithPlan(
                    amount,
                    second,
                    p1,
                    paymentFlag,
                    third,
                    searchRequestTime,
                    summary,
                    roomCode,
                    pairFirst,
                    pairSecond,
                    guests,
                    childWithoutFreeNum,
                )
            )
            onNavigate(direction)
        }
    }
}
