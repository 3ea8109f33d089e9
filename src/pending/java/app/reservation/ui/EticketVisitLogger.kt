/*
 * Logs an e-ticket page visit for JAL bookings and then, when a ticket code is present, asks the
 * view model to load the reservation for the booking. Both steps run in one call, in that order.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import app.reservation.data.Carrier
import app.reservation.data.DpBooking
import app.reservation.data.DpMemberAction
import app.reservation.data.QrCodeInfo
import app.reservation2.DpMemberDetailViewModel

class EticketVisitLogger(
    private val carrier: Carrier,
    private val ticketCode: String?,
    private val viewModel: DpMemberDetailViewModel,
    private val tripId: Long?,
    private val ticketInfo: QrCodeInfo,
    private val booking: DpBooking,
    private val passengerInfo: DpMemberAction
) {
    suspend operator fun invoke(){
        if (carrier == Carrier.JAL) {
            AnalyticsManager.log(PageVisitEvent("Account", "DpDom_JAL", "Eticket", ""))
        }
            // A null or empty code skips loading; the code itself is never passed on and only acts
            // as a gate.
            if (!ticketCode.isNullOrEmpty()) {
                viewModel.loadReservation(
                    tripId = tripId,
                    bookingId = booking.bookingId,
                    carrier = carrier,
                    dpMemberAction = passengerInfo,
                    ticketInfo = ticketInfo
                )
            }
        }
}
