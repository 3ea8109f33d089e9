/*
 * Wraps one PlanDetailRoomCard call in an object. Every argument is captured at construction and
 * forwarded unchanged when the object is invoked inside a composition.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.Guests
import app.promotion.ui.PointBreakdownState
import navargs.DefaultWebViewData
import navargs.TrackingWebViewData
import navargs.VacancyCalendarData
import java.time.Duration
import java.time.LocalDate

/**
 * Holds the room, guests, pricing, point and login state, plus the navigation and click callbacks.
 * Nullable price, point, filter and member-rate values pass through as null, with no defaults or
 * checks here.
 */
class PlanDetailRoomCardLambda(
    private val room: Room,
    private val guests: Guests,
    private val duration: Duration,
    private val finalizedPrice: FinalizedPrice?,
    private val finalizedPoint: FinalizedPoint?,
    private val chipFilters: ChipFilterState?,
    private val memberRate: MemberRateData?,
    private val pointBreakdown: PointBreakdownState,
    private val isLoggedIn: Boolean,
    private val isPlanExpanded: Boolean,
    private val showRoomDetails: Boolean,
    private val toBooking: () -> Unit,
    private val toVacancyCalendar: (data: VacancyCalendarData) -> Unit,
    private val onEnrollClicked: (
        guests: Guests,
        duration: Duration?,
        checkIn: LocalDate?,
        checkOut: LocalDate?
    ) -> Unit,
    private val onPointInfoClick: (pointBreakdown: PointBreakdownMaterial) -> Unit,
    private val toDefaultWebView: (data: DefaultWebViewData) -> Unit,
    private val toTrackingWebView: (data: TrackingWebViewData) -> Unit,
    private val modifier: Modifier
) {

    @Composable
    operator fun invoke() {
        // Arguments map one to one by name, including the caller's modifier. Changing the card's
        // parameters therefore means changing both the constructor fields and this call.
        PlanDetailRoomCard(
            room = room,
            guests = guests,
            duration = duration,
            finalizedPrice = finalizedPrice,
            finalizedPoint = finalizedPoint,
            chipFilters = chipFilters,
            memberRate = memberRate,
            pointBreakdown = pointBreakdown,
            isLoggedIn = isLoggedIn,
            isPlanExpanded = isPlanExpanded,
            showRoomDetails = showRoomDetails,
            toBooking = toBooking,
            toVacancyCalendar = toVacancyCalendar,
            onEnrollClicked = onEnrollClicked,
            onPointInfoClick = onPointInfoClick,
            toDefaultWebView = toDefaultWebView,
            toTrackingWebView = toTrackingWebView,
            modifier = modifier
        )
    }
}
