/*
 * Turns a chosen plan and room into booking-step navigation arguments and hands them to the
 * toBooking callback. The handler is built once from provider info, plan, room, guests, a date
 * pair and a selected flag, then invoked. The date pair must convert to a range, and the plan's
 * booking URL, if present, becomes web-view data.
 */
package app.preview

import navargs.BookingStepData
import navargs.BookingStepNavArgs
import navargs.TrackingWebViewData
import jp.co.valvilio.travel.andro.common.utils.toDateRange
import jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.BasicInfo
import provider.data.Plan
import provider.data.PlanConverters
import app.ui2.UrlLoad

class BookingRequestHandler2(
    private val dates: Pair<Any?, Any?>,
    private val basicInfo: BasicInfo,
    private val plan: Plan,
    private val room: ProviderTopRoom,
    private val guests: Guests,
    private val toBooking: (BookingStepNavArgs) -> Unit,
    private val selected: Boolean,
) {

    // The arguments are supplied by the caller but are not needed to build the booking step.
    operator fun invoke(
        authToken: String,
        transitionalReservationId: Int?,
        reserveWithMember: Boolean
    ) {
        // If toDateRange yields null for the dates pair, the whole block is skipped and toBooking
        // is never called, so no navigation happens.
        dates.toDateRange()?.let { range ->
            val bookingStepData = BookingStepData(
                basicInfo.providerId.toString(),
                plan.planId,
                room.roomCode,
                guests,
                range,
                PlanConverters.isApplicable(plan.conditions)
            )
            // A null bookingStepUrl leaves trackingWebViewData null, and it is passed on as null.
            // Otherwise the URL is wrapped in UrlLoad and titled with the provider name, with
            // isForbiddenUrl fixed to false.
            val trackingWebViewData = plan.bookingStepUrl
                ?.let { UrlLoad(it) }
                ?.let { url ->
                    TrackingWebViewData(
                        title = basicInfo.providerName,
                        urlLoad = url,
                        isForbiddenUrl = false
                    )
                }

            // This is the only place navigation runs, once per invocation with a valid range;
            // selected is passed through unchanged.
            toBooking(
                BookingStepNavArgs(
                    selected,
                    bookingStepData,
                    trackingWebViewData
                )
            )
        }
    }
}
