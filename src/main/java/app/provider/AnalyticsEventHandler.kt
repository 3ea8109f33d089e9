/*
 * Sends one untyped analytics payload down one of three tracking paths, chosen by the kind given
 * at construction, and runs most of the work as coroutines on the receiver's applicationScope. The
 * reservation-detail path reads four string fields from JSON. The booking-completion path starts
 * step-3 tracking, dispatches an action and logs a Firebase purchase event. The order-list path
 * starts booking-complete tracking. Each payload is cast before any try block, so a payload of the
 * wrong type is not caught there.
 */
package app.provider

import app.sales.SalesData
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.FirebaseEvent
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch
import logging.Logger3
import org.json.JSONObject

/**
 * Kind is fixed at construction, so each instance handles only one payload shape.
 */
class AnalyticsEventHandler(
    val receiver: ReviewPromptViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {

    // 0: reservation detail JSON, 1: booking completion, otherwise: order list
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> handleReservationDetail(p1)
            1 -> handleBookingCompletion(p1)
            else -> handleOrderList(p1)
        }
    }

    private fun handleOrderList(p1: Any?) {
        val orderList = p1 as List<String>
        try {
            // Index 0 is the booking ids and index 1 the hotel number. They go to
            // TrackBookingCompleteLambda in the reverse order. A list shorter than two throws here and
            // is only logged.
            val bookingIds = orderList[0]
            val hotelNo = orderList[1]
            this.receiver.applicationScope.launch {
                TrackBookingCompleteLambda(hotelNo, bookingIds, receiver)(this)
            }
        } catch (e: Exception) {
            Logger3.instance.tag = "TrackAnalytics(RATBookingComplete)"
            Logger3.instance.error("Wrong ratOrderList format $orderList", exception = e)
        }
    }

    private fun handleBookingCompletion(p1: Any?) {
        val salesData = p1 as SalesData
        with(this.receiver) {
            // This runs as its own coroutine, apart from the dispatch below, and neither one waits
            // for the other.
            this.applicationScope.launch(block = BookingStep3Tracker(this@with))

            // The page name is read at invocation time, before launching, so the dispatch uses
            // that value and not one read later inside the coroutine.
            val pageName = this.reserveCompVisitEvent.pageName
            this.applicationScope.launch {
                ActionDispatcher(this@with, salesData, pageName)()
            }

            salesData.productId.also { providerId ->
                Logger3.instance.tag = "TrackAnalytics(FirebaseBookingCompletion)"
                Logger3.instance.debug("ProviderId = $providerId")
                // The purchase event is logged directly rather than launched, so it happens during
                // invoke itself.
                AnalyticsManager.log(FirebaseEvent(eventName = "purchase", providerId = providerId))
            }
        }
    }

    private fun handleReservationDetail(p1: Any?) {
        val reservationJson = p1 as String
        try {
            JSONObject(reservationJson).run {
                // JSONObject and getString throw on invalid JSON or a missing key, so nothing is
                // launched unless all four fields exist.
                val reserveOrder = this.getString("reserve_order")
                val reserveRoom = this.getString("reserve_room")
                val reserveGms = this.getString("reserve_gms")
                val reserveNum = this.getString("reserve_num")
                receiver.applicationScope.launch {
                    receiver.trackReservationDetail(reserveOrder, reserveRoom, reserveGms, reserveNum)
                }
            }
        } catch (e: Exception) {
            Logger3.instance.tag = "TrackAnalytics(RATReservationDetail)"
            Logger3.instance.error("Wrong ratCvEvent format $reservationJson", exception = e)
        }
    }
}
