package app.provider

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.booking.navigation.BookingStepOneScreenDestination
import app.booking.navigation.BookingStepOneScreenDestinationNavArgs
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.provider.destinations.TrackingWebViewScreenDestination
import app.rpc.args.DateSelection
import app.rpc.args.DefaultWebView
import app.rpc.args.TrackingWebView
import app.rpc.args.VacancyCalendar
import app.search.navigation.DateSelectionScreenDestination
import app.search.navigation.DefaultWebViewScreenDestination
import app.search.navigation.GuestSelectionScreenDestination
import app.search.navigation.VacancyCalendarScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.promotion.ui.PointBreakdownState
import app.provider.destinations.PlanDetailScreenDestination
import com.ramcosta.composedestinations.spec.Direction as NavRoute
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.VacancyInformation
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import navargs.BookingStepNavArgs
import navigation.navigateToFilterPage
import navargs.DefaultWebViewData
import navargs.TrackingWebViewData
import navargs.VacancyCalendarData
import provider.data.Plan

/**
 * A plan of the plans tab, with its room (written from RoomPlanListContent's call; the code's ProviderPlanCard needs
 * ProviderPlanCardContent, declared nowhere). Opens the plan detail; its link the vacancy calendar.
 */
@Composable
internal fun PlanListItemContent(
    roomOrPlan: Pair<ProviderRoom, Plan>,
    onPlanDisplayed: (Plan) -> Unit,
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
    navigateTo: (NavRoute) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    toTrackingWebView: (TrackingWebViewData) -> Unit,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    toBooking: (BookingStepNavArgs) -> Unit,
) {
    val (room, plan) = roomOrPlan
    LaunchedEffect(plan.planId, room.roomCode) { onPlanDisplayed(plan) }
    Column(Modifier.padding(horizontal = TravelTheme.spacing.medium2)) {
        PlanRow(plan, duration, isMember, { navigateTo(planDetailRoute(hotelId, providerName, plan, room.roomCode)) },
            { toVacancyCalendar(vacancyData(dates, isMember, hotelId, plan, room.roomCode)) }, room.roomName)
        TravelDivider()
    }
}

private fun planDetailRoute(hotelId: Long, providerName: String, plan: Plan, roomCode: String?) =
    PlanDetailScreenDestination.createRoute(hotelId, plan.planId, providerName, roomCode, plan.planName, false)

private fun vacancyData(dates: Pair<LocalDate, LocalDate?>, isDated: Boolean, hotelId: Long, plan: Plan, roomCode: String?) =
    VacancyCalendarData(
        dates.first.takeIf { isDated }, dates.second, VacancyInformation(hotelId, roomCode, plan.planId),
        "Room_List_VacancyCalendar", plan.undatedCalendarAdultNum,
    )

/**
 * One plan: its name (and room on the plan tab), its price for the stay with the price per night when dated,
 * and a vacancy link (booking starts from the plan detail, which knows the member).
 */
@Composable
private fun PlanRow(
    plan: Plan,
    duration: Duration,
    isDated: Boolean,
    onClick: () -> Unit,
    onVacancyClick: () -> Unit,
    roomName: String? = null,
) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = TravelTheme.spacing.small3)
            .testTag("providerDetailPlan_" + plan.planId),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            TravelText(plan.planName, style = TravelTheme.typography.bodyMedium)
            roomName?.let { TravelText(it, style = TravelTheme.typography.bodySmall) }
            TravelText(
                stringResource(R.string.check_price_and_vacancy),
                Modifier.clickable(onClick = onVacancyClick).testTag("providerDetailPlanVacancy_" + plan.planId),
                color = TravelTheme.colors.primary,
                style = TravelTheme.typography.bodySmall,
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            plan.price?.let { TravelText("¥%,d".format(it.total.amount.toLong()), style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)) }
            if (isDated && duration.toDays() > 1) {
                plan.pricePerNight(duration)?.let { TravelText("¥%,d × %d".format(it, duration.toDays()), Modifier.testTag("providerDetailPlanPerNight_" + plan.planId), style = TravelTheme.typography.bodySmall) }
            }
        }
    }
}

/**
 * The detail screen's rooms and plans tab: the tree's RoomPlanTabSection over the view model's rooms and
 * plans, dates and guests, with the sort sheet. The panel opens the date and guest selection, a plan's link
 * the vacancy calendar; their results come back through the detail screen's recipients. The chip row's filter
 * button opens the room plan list's filter page (ProviderDetailScreen's onFiltersClick, FlagAction over the dated
 * flag and the external navigator; the page type as FilterPageTypeLambda's mode 1 reads it).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProviderRoomPlanTab(
    viewModel: ProviderDetailViewModel,
    navigator: DestinationsNavigator,
    externalNavigator: SearchNavigation,
    providerName: String,
    roomPlanScrollState: LazyListState,
    dateCondition: Pair<LocalDate?, LocalDate?>,
    guests: Guests,
    roomPlanTab: RoomPlanTab,
) {
    val roomsState by viewModel.roomsState.collectAsState()
    val plansState by viewModel.plansState.collectAsState()
    val roomSortOrder by viewModel.roomSortOrder.collectAsState()
    val planSortOrder by viewModel.planSortOrder.collectAsState()
    val chipFilters by viewModel.chipFilters.collectAsState()
    val pointInfo by viewModel.pointInfo.collectAsState()
    var showSortSheet by remember { mutableStateOf(false) }
    // An undated search shows today with no check-out.
    val checkIn = dateCondition.first ?: LocalDate.now()
    val checkOut = dateCondition.second.takeIf { dateCondition.first != null }
    RoomPlanTabSection(
        viewModel.hotelNo, providerName, pointInfo, roomPlanScrollState,
        checkIn to checkOut, stayDuration(checkIn, checkOut), guests, roomPlanTab, null, chipFilters,
        // isRoomSection is the list's isDated (ProviderRoomsListItem's, DateRoomGuestHeader's page names).
        roomsState, plansState, roomSortOrder, planSortOrder, checkOut != null, false,
        // The tab's written cards draw no plan bookmark, so these are never called.
        addBookmark = { _, _ -> },
        removeBookmark = { _, _ -> },
        onFilterChipClick = viewModel::removeChipFilter,
        // Chosen page names: Room_List_/Plan_List_Filter_Dated/Undated by the tab, as the panel's SearchForm names.
        onFiltersClick = { tab ->
            val dated = if (checkOut != null) "Dated" else "Undated"
            navigateToFilterPage(externalNavigator, if (checkOut != null) FilterPageType.ROOM_PLAN_LIST_DATED else FilterPageType.ROOM_PLAN_LIST_UNDATED,
                "Product", (if (tab == RoomPlanTab.ROOM) "Room_List" else "Plan_List") + "_Filter_" + dated)
        },
        onOrderingClick = { showSortSheet = true },
        onBonusClick = {},
        onRoomPlanTabChanged = viewModel::selectRoomPlanTab,
        navigateTo = { navigator.navigate(it) },
        toTrackingWebView = { navigator.navigate(TrackingWebViewScreenDestination(TrackingWebView(it))) },
        toDefaultWebView = { navigator.navigate(DefaultWebViewScreenDestination(DefaultWebView(it))) },
        toVacancyCalendar = { navigator.navigate(VacancyCalendarScreenDestination(VacancyCalendar(it))) },
        toGuestSelection = { navigator.navigate(GuestSelectionScreenDestination.buildRoute(it)) },
        toDateSelection = { navigator.navigate(DateSelectionScreenDestination(DateSelection(it))) },
        onRoomDisplayed = {},
        onPlanDisplayed = {},
        // ProviderEventHandler2's mode 8: the plan's points load their breakdown.
        onPointInfoClick = { viewModel.viewModelScope.launch { PointBreakdownCollector(viewModel, it)(this) } },
        toBooking = { navigator.navigate(BookingStepOneScreenDestination(BookingStepOneScreenDestinationNavArgs(it.isLoggedIn, it.data))) },
        modifier = Modifier.testTag("providerDetailRoomPlanTabSection"),
    )
    if (showSortSheet) {
        SortBottomSheet(
            selectedSortType = if (roomPlanTab == RoomPlanTab.ROOM) roomSortOrder else planSortOrder,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        ) { order ->
            showSortSheet = false
            viewModel.selectSortOrder(order)
        }
    }
}
