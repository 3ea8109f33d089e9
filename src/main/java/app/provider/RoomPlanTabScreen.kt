/*
 * Lays out the hotel's room and plan tab as one full-size lazy list and times its appearance with
 * an async performance trace. RoomPlanTabSection takes all state and every callback from its
 * caller and passes them, nearly unchanged, to RoomPlanListContent, which builds the list items.
 * The section itself owns only the ribbon spacing state. The trace begins in a launched effect and
 * ends when the Box is positioned, so both calls must use the same section name and cookie.
 */
package app.provider

import android.os.Trace
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.Guests
import app.promotion.ui.PointBreakdownState
import app.profile.models.BranoNex
import com.ramcosta.composedestinations.spec.Direction
import navargs.TrackingWebViewData
import navargs.DefaultWebViewData
import navargs.VacancyCalendarData
import navargs.GuestSelectionData
import navargs.DateSelectionData
import navargs.BookingStepNavArgs
import provider.data.ProviderPlan
import java.time.Duration
import java.time.LocalDate

/**
 * Previews the date surface with today's date, wrapped in TravelTheme.
 */
@DefaultPreview
@Composable
private fun PreviewRoomPlanTab() {
    // Read at each preview render, so the shown date follows the clock of the machine running the
    // preview.
    val today = LocalDate.now()
    TravelTheme {
        DateSurfaceContent(today)
    }
}

@Composable
fun RoomPlanTabSection(
    hotelId: Long,
    providerName: String,
    pointBreakdownState: PointBreakdownState,
    roomPlanScrollState: LazyListState,
    dates: Pair<LocalDate, LocalDate?>,
    duration: Duration,
    guests: Guests,
    currentRoomPlanTab: RoomPlanTab,
    branoNex: BranoNex?,
    chipFilters: ChipFilterState,
    roomListState: ProviderRoomsState,
    planListState: MarkerSix,
    roomSortOrder: SortOrderBasis,
    planSortOrder: SortOrderBasis,
    isRoomSection: Boolean,
    isPlanSection: Boolean,
    addBookmark: (id: String, price: Int) -> Unit,
    removeBookmark: (id: String, price: Int) -> Unit,
    onFilterChipClick: (BaseFilter.Filter.Standalone) -> Unit,
    onFiltersClick: (RoomPlanTab) -> Unit,
    onOrderingClick: () -> Unit,
    onBonusClick: () -> Unit,
    onRoomPlanTabChanged: (RoomPlanTab) -> Unit,
    navigateTo: (route: Direction) -> Unit,
    toTrackingWebView: (data: TrackingWebViewData) -> Unit,
    toDefaultWebView: (data: DefaultWebViewData) -> Unit,
    toVacancyCalendar: (data: VacancyCalendarData) -> Unit,
    toGuestSelection: (data: GuestSelectionData) -> Unit,
    toDateSelection: (data: DateSelectionData) -> Unit,
    onRoomDisplayed: (room: ProviderRoom) -> Unit,
    onPlanDisplayed: (plan: ProviderPlan) -> Unit,
    onPointInfoClick: (pointBreakdown: PointBreakdownMaterial) -> Unit,
    toBooking: (args: BookingStepNavArgs) -> Unit,
    modifier: Modifier = Modifier
) {
    // Kept across recompositions by remember and passed whole as hoistedRibbonTopSpacing, so the
    // list content receives the state object itself and not a copy of its value. It reads 0.dp
    // until something writes to it.
    val roomFilterTabHeight = remember { mutableStateOf(0.dp) }

    // Keyed on Unit, so the effect runs once when the section enters composition and not on each
    // recomposition. Leaving and re-entering composition starts it again.
    LaunchedEffect(Unit) {
        // Cookie 2 pairs this begin with the endAsyncSection below. A different cookie or section
        // name there would leave this section open.
        Trace.beginAsyncSection(AppPerformance.Screen.PROVIDER_ROOM_PLAN, 2)
        // The section's performance trace (as the gallery tab's TraceStartAction).
        RoomPlanTraceLambda()(this)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier)
            .onGloballyPositioned {
                // Runs after layout whenever the Box's global position is reported, closing the
                // trace begun in the effect above.
                Trace.endAsyncSection(AppPerformance.Screen.PROVIDER_ROOM_PLAN, 2)
            }
    ) {
        // Scroll position lives in roomPlanScrollState from the caller, so it lasts as long as the
        // caller keeps that state, not just this list.
        LazyColumn(
            state = roomPlanScrollState,
            modifier = Modifier.fillMaxSize(),
            // The list's content is the code's RoomPlanListContent, a (LazyListScope) -> Unit.
            content = RoomPlanListContent(
                headerInfo = branoNex,
                currentRoomPlanTab = currentRoomPlanTab,
                roomListState = roomListState,
                hotelId = hotelId,
                providerName = providerName,
                navigateTo = navigateTo,
                pointBreakdownState = pointBreakdownState,
                dates = dates,
                guests = guests,
                duration = duration,
                isMember = isRoomSection,
                isCompact = isPlanSection,
                toDefaultWebView = toDefaultWebView,
                toTrackingWebView = toTrackingWebView,
                onPointInfoClick = onPointInfoClick,
                toBooking = toBooking,
                planListState = planListState,
                onBonusClick = onBonusClick,
                toDateSelection = toDateSelection,
                toGuestSelection = toGuestSelection,
                onRoomPlanTabChanged = onRoomPlanTabChanged,
                chipFilters = chipFilters,
                roomSortOrder = roomSortOrder,
                planSortOrder = planSortOrder,
                onFilterChipClick = onFilterChipClick,
                onFiltersClick = onFiltersClick,
                onOrderingClick = onOrderingClick,
                hoistedRibbonTopSpacing = roomFilterTabHeight,
                addBookmark = addBookmark,
                removeBookmark = removeBookmark,
                toVacancyCalendar = toVacancyCalendar,
                onRoomDisplayed = onRoomDisplayed,
                onPlanDisplayed = onPlanDisplayed
            )
        )
    }
}
