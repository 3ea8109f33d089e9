package app.provider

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.promotion.ui.PointBreakdownState
import com.ramcosta.composedestinations.spec.Direction as NavRoute
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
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
import provider.data.ProviderPlan

/**
 * A plan of the plans tab (written from RoomPlanListContent's call): the code's ProviderPlanCard over the plan with its
 * rooms. Its name opens the plan detail (RoomCalendarAction, with its first room); a room's vacancy link opens the
 * room's calendar for the plan; a room's Reserve books the plan in that room through SearchRequestAction (undated, with
 * no stay to book, it opens the vacancy calendar, as the rooms tab's card does).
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
    navigateTo: (NavRoute) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    toTrackingWebView: (TrackingWebViewData) -> Unit,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    toBooking: (BookingStepNavArgs) -> Unit,
) {
    val plan = roomOrPlan.plan
    LaunchedEffect(plan.planId) { onPlanDisplayed(plan) }
    val roomVacancy = { roomCode: String, adults: Int ->
        toVacancyCalendar(VacancyCalendarData(dates.first.takeIf { isMember }, dates.second, VacancyInformation(hotelId, roomCode, plan.planId),
            "Room_List_VacancyCalendar", adults))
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
        // The tab's cards draw no plan bookmark toggle (ProviderPlanCardContent, as the rooms tab's), so these are never called.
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
