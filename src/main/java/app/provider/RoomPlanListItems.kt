package app.provider

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.booking.navigation.BookingStepOneScreenDestination
import app.booking.navigation.BookingStepOneScreenDestinationNavArgs
import app.promotion.ui.PointBreakdownLoadingState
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.profile.models.BranoNex
import app.promotion.ui.PointBreakdownState
import app.provider.destinations.PlanDetailScreenDestination
import app.provider.destinations.RoomDetailScreenDestination
import com.ramcosta.composedestinations.spec.Direction as NavRoute
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.VacancyInformation
import jp.co.valvilio.travel.andro.search.data.kidsCount
import navargs.BookingStepNavArgs
import navargs.DateSelectionData
import navargs.DefaultWebViewData
import navargs.GuestSelectionData
import navargs.TrackingWebViewData
import navargs.VacancyCalendarData
import provider.data.Plan
import provider.data.buildItems

/**
 * The rooms and plans tab's list (RoomPlanTabSection's LazyColumn content, written from that call; the
 * compiled-form RoomPlanListContent stays pending): the date/room/guest panel, the room/plan switch, the
 * sort chip and filter chips, then the chosen tab's list. Check-out [dates].second is null for an undated
 * search. A room or plan opens its detail, a plan's vacancy link the vacancy calendar. The room list's header
 * (ProviderRoomsListItem), empty banner (ErrorBannerItem) and feature rows (RoomFeatureItems) are the code's.
 */
internal fun LazyListScope.roomPlanListContent(
    branoNex: BranoNex?,
    currentRoomPlanTab: RoomPlanTab,
    roomListState: ProviderRoomsState,
    hotelId: Long,
    providerName: String,
    navigateTo: (NavRoute) -> Unit,
    pointBreakdownState: PointBreakdownState,
    dates: Pair<LocalDate, LocalDate?>,
    guests: Guests,
    duration: Duration,
    isRoomSection: Boolean,
    isPlanSection: Boolean,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    toTrackingWebView: (TrackingWebViewData) -> Unit,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    toBooking: (BookingStepNavArgs) -> Unit,
    planListState: MarkerSix,
    onBonusClick: () -> Unit,
    toDateSelection: (DateSelectionData) -> Unit,
    toGuestSelection: (GuestSelectionData) -> Unit,
    onRoomPlanTabChanged: (RoomPlanTab) -> Unit,
    chipFilters: ChipFilterState,
    roomSortOrder: SortOrderBasis,
    planSortOrder: SortOrderBasis,
    onFilterChipClick: (BaseFilter.Filter.Standalone) -> Unit,
    onFiltersClick: (RoomPlanTab) -> Unit,
    onOrderingClick: () -> Unit,
    roomFilterTabHeight: MutableState<Dp>,
    addBookmark: (String, Int) -> Unit,
    removeBookmark: (String, Int) -> Unit,
    toVacancyCalendar: (VacancyCalendarData) -> Unit,
    onRoomDisplayed: (ProviderRoom) -> Unit,
    onPlanDisplayed: (Plan) -> Unit,
) {
    val isDated = dates.second != null
    val pageName = if (isDated) "Room_List_SearchForm_Dated" else "Room_List_SearchForm_Undated"
    // The bonus program row comes first, only with a program (RoomPlanListContent's order).
    branoNex?.let { item { with(BonusLevelRowItem(it, onBonusClick)) { Content() } } }
    item {
        DateRoomGuestPanel(
            numRoom = guests.nRooms,
            numAdult = guests.nAdults,
            numChild = guests.kidsCount,
            checkIn = dates.first.takeIf { isDated },
            checkOut = dates.second,
            onCalendarClick = { toDateSelection(DateSelectionData(dates.first.takeIf { isDated }, dates.second, "Product", "shop_item", pageName)) },
            onRoomsGuestsClick = { toGuestSelection(GuestSelectionData(guests, "Product", "shop_item", pageName)) },
            modifier = Modifier.background(TravelTheme.colors.canvas).testTag("providerDetailRoomPlanDateRoomGuestPanel"),
        )
    }
    roomPlanItem(onRoomPlanTabChanged, currentRoomPlanTab)
    item {
        RoomPlanChips(
            sortOrder = if (currentRoomPlanTab == RoomPlanTab.ROOM) roomSortOrder else planSortOrder,
            chipFilters = chipFilters,
            onOrderingClick = onOrderingClick,
            onFilterChipClick = onFilterChipClick,
        )
    }
    val openPlan = { plan: Plan, roomCode: String? ->
        navigateTo(PlanDetailScreenDestination.createRoute(hotelId, plan.planId, providerName, roomCode, plan.planName, false))
    }
    val openVacancy = { plan: Plan, roomCode: String? ->
        toVacancyCalendar(
            VacancyCalendarData(
                dates.first.takeIf { isDated }, dates.second, VacancyInformation(hotelId, roomCode, plan.planId),
                "Room_List_VacancyCalendar", plan.undatedCalendarAdultNum,
            )
        )
    }
    when (currentRoomPlanTab) {
        RoomPlanTab.ROOM -> when (roomListState) {
            ProviderRoomsState.Loading -> item { ListLoading() }
            ProviderRoomsState.Empty -> item { ErrorBannerItem() }
            is ProviderRoomsFinished -> {
                val rooms = roomListState.providerRooms
                // The code's header row: the no-room banner and the count (rooms as the room card's state, with no
                // promotions, member rates or bookmarks, which no client call lists here).
                item { ProviderRoomsListItem(roomListState, isDated, rooms.map { ProviderRoomCardState(it, emptyList(), emptyList(), emptyMap()) }) }
                items(count = rooms.size, contentType = { rooms[it].presentationMode }) { index ->
                    val room = rooms[index]
                    LaunchedEffect(room.roomCode) { onRoomDisplayed(room) }
                    Column(Modifier.padding(horizontal = TravelTheme.spacing.medium2).testTag("providerDetailRoom_" + room.roomCode)) {
                        Column(Modifier.fillMaxWidth().clickable {
                            navigateTo(RoomDetailScreenDestination.createRoute(hotelId, providerName, room.roomCode, room.roomName))
                        }.padding(vertical = TravelTheme.spacing.small3)) {
                            TravelText(room.roomName, style = TravelTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
                            RoomFeatureRows(room)
                            if (isDated && !room.isRoomAvailable) {
                                TravelText(stringResource(R.string.noVacancyRoom), color = TravelTheme.colors.onCanvasPlaceHolder, style = TravelTheme.typography.bodySmall)
                            }
                        }
                        room.plans.orEmpty().forEach { plan ->
                            PlanRow(plan, duration, isDated, { openPlan(plan, room.roomCode) }, { openVacancy(plan, room.roomCode) })
                        }
                        TravelDivider()
                    }
                }
            }
        }
        RoomPlanTab.PLAN -> when (planListState) {
            is FinishedState2 -> {
                val plans = planListState.providerPlans.filterIsInstance<Pair<ProviderRoom, Plan>>()
                item { ResultCount(plans.size, "providerDetailPlanCount") }
                if (plans.isEmpty()) item { ShowErrorBanner(stringResource(R.string.no_results_search)) }
                items(count = plans.size, contentType = { plans[it].second.presentationMode }) { index ->
                    val (room, plan) = plans[index]
                    LaunchedEffect(plan.planId, room.roomCode) { onPlanDisplayed(plan) }
                    Column(Modifier.padding(horizontal = TravelTheme.spacing.medium2)) {
                        PlanRow(plan, duration, isDated, { openPlan(plan, room.roomCode) }, { openVacancy(plan, room.roomCode) }, room.roomName)
                        TravelDivider()
                    }
                }
            }
            else -> item { ListLoading() }
        }
    }
}

/** The sort chip (opens the sort sheet), then the chosen filter chips; a tap on one removes it. */
@Composable
private fun RoomPlanChips(
    sortOrder: SortOrderBasis,
    chipFilters: ChipFilterState,
    onOrderingClick: () -> Unit,
    onFilterChipClick: (BaseFilter.Filter.Standalone) -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = TravelTheme.spacing.medium2)
            .testTag("providerDetailRoomPlanChipFilters"),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
    ) {
        TravelText(
            stringResource(sortOrder.textRes) + " ▾",
            Modifier.clickable(onClick = onOrderingClick).padding(TravelTheme.spacing.small3).testTag("providerDetailRoomPlanSort"),
            color = TravelTheme.colors.primary,
            style = TravelTheme.typography.bodySmall,
        )
        chipFilters.forEach { filter ->
            TravelText(filterLabel(filter) + " ×", Modifier.clickable { onFilterChipClick(filter) }.padding(TravelTheme.spacing.small3), style = TravelTheme.typography.bodySmall)
        }
    }
}

/**
 * The room's features, one label with its icon each: the rows of RoomFeatureItems' buildItems (type, size,
 * capacity from the capacity plural as the code's GuestCountLabels gives it, bathroom, smoking, tags).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun RoomFeatureRows(room: ProviderRoom) {
    FlowRow(Modifier.padding(top = TravelTheme.spacing.small2), horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3)) {
        buildItems(room.roomFeature(), roomCapacityText(room.roomCapacityMin), roomCapacityText(room.roomCapacityMax), LocalContext.current).forEach { (text, icon) ->
            TravelText(text, color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodySmall, icon = icon, iconSize = TravelTheme.iconSize.medium1)
        }
    }
}

@Composable
private fun ResultCount(count: Int, tag: String) {
    TravelText(
        count.toString(),
        Modifier.padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.small3).testTag(tag),
        style = TravelTheme.typography.bodySmall,
    )
}

@Composable
private fun ListLoading() {
    Box(Modifier.fillMaxWidth().padding(TravelTheme.spacing.medium2), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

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
 * the vacancy calendar; their results come back through the detail screen's recipients.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProviderRoomPlanTab(
    viewModel: ProviderDetailViewModel,
    navigator: DestinationsNavigator,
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
    var showSortSheet by remember { mutableStateOf(false) }
    // An undated search shows today with no check-out.
    val checkIn = dateCondition.first ?: LocalDate.now()
    val checkOut = dateCondition.second.takeIf { dateCondition.first != null }
    RoomPlanTabSection(
        viewModel.hotelNo, providerName, PointBreakdownLoadingState, roomPlanScrollState,
        checkIn to checkOut, stayDuration(checkIn, checkOut), guests, roomPlanTab, null, chipFilters,
        roomsState, plansState, roomSortOrder, planSortOrder, false, false,
        // The tab's cards draw no plan bookmark and no filter button yet (README), so these are never called.
        addBookmark = { _, _ -> },
        removeBookmark = { _, _ -> },
        onFilterChipClick = viewModel::removeChipFilter,
        onFiltersClick = {},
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
        onPointInfoClick = {},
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
