package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.promotion.ui.PointBreakdownState
import com.ramcosta.composedestinations.spec.Direction
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.VacancyInformation
import navargs.BookingStepNavArgs
import navargs.DefaultWebViewData
import navargs.TrackingWebViewData
import navargs.VacancyCalendarData
import provider.data.Plan
import provider.data.ProviderPlan

/**
 * A plan of the plans tab (written from RoomPlanListContent's call): the code's ProviderPlanCard over the plan with its
 * rooms. Its name opens the plan detail (RoomCalendarAction, with its first room); a room's vacancy link opens the
 * room's calendar for the plan; a room's Reserve books the plan in that room through SearchRequestAction (undated, with
 * no stay to book, it opens the vacancy calendar, as the rooms tab's card does). No first-commit file declares it, and
 * src/pending holds no body or compiled form of it (its PlanListItemContent is the gallery's grid row of that name).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
internal fun PlanListItemContent(
    roomOrPlan: PlanListToShow,
    onPlanDisplayed: (ProviderPlan) -> Unit,
    hotelId: Long,
    providerName: String,
    pointBreakdownState: PointBreakdownState,
    dates: Pair<LocalDate, LocalDate?>,
    guests: Guests,
    duration: Duration,
    isMember: Boolean,
    isCompact: Boolean,
    addBookmark: (String, Int) -> Unit,
    removeBookmark: (String, Int) -> Unit,
    toVacancyCalendar: (VacancyCalendarData) -> Unit,
    navigateTo: (Direction) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    toTrackingWebView: (TrackingWebViewData) -> Unit,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    toBooking: (BookingStepNavArgs) -> Unit,
) {
    val plan = roomOrPlan.plan
    LaunchedEffect(plan) { onPlanDisplayed(plan) }
    // The code's opener (VacancyCalendarLambda, kind 0: the plan list's calendar page).
    val roomVacancy = { roomCode: String, adults: Int ->
        VacancyCalendarLambda(toVacancyCalendar, dates.first.takeIf { isMember } to dates.second, hotelId, 0)(roomCode, plan.planId, adults)
    }
    ProviderPlanCard(
        providerId = hotelId,
        providerName = providerName,
        providerPlan = roomOrPlan,
        pointBreakdownState = pointBreakdownState,
        // The card takes a dated stay: undated, check-out is the stay's end (as the rooms tab's card).
        dates = dates.first to (dates.second ?: dates.first.plusDays(duration.toDays())),
        guests = guests,
        duration = duration,
        isBookmarked = roomOrPlan.isBookmarked,
        isExpanded = false,
        onBookmarkClicked = { planId, on ->
            val roomCode = plan.rooms?.firstOrNull()?.roomCode.orEmpty()
            if (on) addBookmark(roomCode, planId) else removeBookmark(roomCode, planId)
        },
        toPlanDetail = RoomCalendarAction(navigateTo as (Any?) -> Unit, plan, roomOrPlan, hotelId, providerName) as () -> Unit,
        toVacancyCalendar = { roomCode, adults, _ -> roomVacancy(roomCode, adults) },
        toBooking = { roomCode, bookingStepUrl ->
            plan.rooms?.firstOrNull { it.roomCode == roomCode }?.let { room ->
                if (dates.second == null) {
                    roomVacancy(roomCode, room.undatedCalendarAdultNum)
                } else {
                    val roomPlan = Plan(plan.planId, plan.planName, plan.planStatus, plan.planDescription, plan.planTags, plan.breakfastIncluded,
                        plan.dinnerIncluded, plan.paymentType, plan.planMedia, room.price, room.availabilityCount, bookingStepUrl)
                    SearchRequestAction(dates, hotelId, roomPlan, roomCode, guests, toBooking, isMember, providerName).invoke()
                }
            }
        },
        navigateTo = navigateTo,
        toDefaultWebView = toDefaultWebView,
        toTrackingWebView = toTrackingWebView,
        modifier = Modifier.testTag("providerDetailPlan_" + plan.planId),
        onPointInfoClick = onPointInfoClick,
    )
}
