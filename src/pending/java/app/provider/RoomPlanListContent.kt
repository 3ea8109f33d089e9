package app.provider

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import java.time.Duration
import java.time.ZonedDateTime
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.search.data.Guests
import app.profile.models.BranoNex
import app.promotion.ui.PointBreakdownState
import app.filter.ChipFilterState

/**
 * Implements (LazyListScope) -> Unit so an instance can be passed directly as list content. Each
 * call emits, in this order, the optional bonus row, the date and guest header, the room/plan tab
 * switch, the chip filters, and then the selected tab's list.
 */
internal class RoomPlanListContent(
    private val headerInfo: BranoNex?,
    private val currentRoomPlanTab: RoomPlanTab,
    private val roomListState: ProviderRoomsState,
    private val hotelId: Long,
    private val providerName: String,
    private val navigateTo: (String) -> Unit,
    private val pointBreakdownState: PointBreakdownState,
    private val dates: Pair<ZonedDateTime, ZonedDateTime>,
    private val guests: Guests,
    private val duration: Duration,
    private val isMember: Boolean,
    private val isCompact: Boolean,
    private val toDefaultWebView: (String) -> Unit,
    private val toTrackingWebView: (String) -> Unit,
    private val onPointInfoClick: (PointBreakdown?) -> Unit,
    private val toBooking: (PurchaseFunnelBuilder) -> Unit,
    private val planListState: ProviderPlansState,
    private val onBonusClick: () -> Unit,
    private val toDateSelection: (ZonedDateTime) -> Unit,
    private val toGuestSelection: () -> Unit,
    private val onRoomPlanTabChanged: (RoomPlanTab) -> Unit,
    private val chipFilters: ChipFilterState,
    private val roomSortOrder: SortOrderBasis,
    private val planSortOrder: SortOrderBasis,
    private val onFilterChipClick: (String) -> Unit,
    private val onFiltersClick: () -> Unit,
    private val onOrderingClick: () -> Unit,
    private val hoistedRibbonTopSpacing: MutableState<Dp>,
    private val addBookmark: (ProviderPlan?, Long?) -> Unit,
    private val removeBookmark: (ProviderPlan?, Long?) -> Unit,
    private val toVacancyCalendar: (String) -> Unit,
    private val onRoomDisplayed: (ProviderRoom?) -> Unit,
    private val onPlanDisplayed: (ProviderPlan?) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // The bonus row is added only when headerInfo is non-null. Without it, the list starts at
        // the date header.
        headerInfo?.let { info ->
            lazyColumn.item {
                BonusLevelRowItem(
                    headerInfo = info,
                    onBonusClick = onBonusClick
                )
            }
        }
        lazyColumn.item {
            DateRoomGuestHeader(
                dates = dates,
                guests = guests,
                toDateSelection = toDateSelection,
                currentRoomPlanTab = currentRoomPlanTab,
                isMember = isMember,
                toGuestSelection = toGuestSelection
            )
        }
        lazyColumn.item {
            RoomPlanItem(
                onRoomPlanTabChanged = onRoomPlanTabChanged,
                currentRoomPlanTab = currentRoomPlanTab
            )
        }
        lazyColumn.item {
            RoomPlanChipFilters(
                chipFilters = chipFilters,
                currentRoomPlanTab = currentRoomPlanTab,
                roomSortOrder = roomSortOrder,
                planSortOrder = planSortOrder,
                onFilterChipClick = onFilterChipClick,
                onFiltersClick = onFiltersClick,
                onOrderingClick = onOrderingClick
            )
        }

        // Only the selected tab's state is read. The other tab's state has no effect on what is
        // emitted.
        when (currentRoomPlanTab) {
            RoomPlanTab.ROOM -> {
                // A room state other than Empty or Finished adds nothing below the filters.
                when (roomListState) {
                    is ProviderRoomsState.Empty -> lazyColumn.item { RoomListEmpty() }
                    is ProviderRoomsState.Finished -> {
                        // Delegated var, so writes go straight into hoistedRibbonTopSpacing. The
                        // value one card reports is passed back to every card as ribbonTopSpacing,
                        // so all cards share one spacing, and the last card to report sets it.
                        var inputRibbonTopSpacing by hoistedRibbonTopSpacing
                        // For non-members a bookmark tap does nothing. For members the plan
                        // argument is always null and only the id is passed.
                        val bookmarkAdder = { id: Long ->
                            if (isMember) addBookmark(null, id)
                            else Unit
                        }
                        val bookmarkDeleter = { id: Long ->
                            if (isMember) removeBookmark(null, id)
                            else Unit
                        }
                        val ribbonHeightSaver = { position: Dp ->
                            inputRibbonTopSpacing = position
                        }
                        val trackRoomVacancyCalendarClick = { hotelName: String ->
                            toVacancyCalendar(hotelName)
                        }
                        val trackRoomViewedOnScreen = { room: ProviderRoom -> onRoomDisplayed(room) }
                        // Captured once, so the item count and every rooms[index] lookup use the
                        // same list.
                        val rooms = roomListState.providerRooms
                        lazyColumn.item {
                            ProviderRoomsListItem(
                                roomListState = roomListState,
                                isMember = isMember,
                                providerRooms = rooms
                            )
                        }
                        // contentType keyed by presentationMode lets the list reuse a card's
                        // composition only for cards of the same mode. No key is given, so items
                        // are identified by position and per-item state stays with the index when
                        // the order changes.
                        lazyColumn.items(
                            count = rooms.size,
                            contentType = { rooms[it].presentationMode },
                        ) { index ->
                            RoomPlanCardItem(
                                roomOrPlan = rooms[index],
                                providerName = providerName,
                                pointBreakdownState = pointBreakdownState,
                                dates = dates,
                                guests = guests,
                                duration = duration,
                                hotelId = hotelId,
                                isMember = isMember,
                                isCompact = isCompact,
                                addBookmark = bookmarkAdder,
                                removeBookmark = bookmarkDeleter,
                                toVacancyCalendar = trackRoomVacancyCalendarClick,
                                onPointInfoClick = onPointInfoClick,
                                updateTopSpacing = ribbonHeightSaver,
                                ribbonTopSpacing = inputRibbonTopSpacing,
                                navigateTo = navigateTo,
                                toDefaultWebView = toDefaultWebView,
                                toTrackingWebView = toTrackingWebView,
                                onRoomDisplayed = trackRoomViewedOnScreen,
                                toBooking = toBooking,
                            )
                        }
                    }
                }
            }
            // Loading shows an indicator. A plan state other than Loading or Finished adds nothing
            // below the filters.
            RoomPlanTab.PLAN -> {
                when (planListState) {
                    is ProviderPlansState.Loading -> lazyColumn.item { PlansLoadingIndicator() }
                    is ProviderPlansState.Finished -> {
                        // Same member gating as on the room tab: non-members cannot add or remove
                        // bookmarks, and the plan argument is always null.
                        val bookmarkAdder = { id: Long ->
                            if (isMember) addBookmark(null, id)
                            else Unit
                        }
                        val bookmarkDeleter = { id: Long ->
                            if (isMember) removeBookmark(null, id)
                            else Unit
                        }
                        val trackPlanVacancyCalendarClick = { hotelName: String ->
                            toVacancyCalendar(hotelName)
                        }
                        val trackPlanViewedOnScreen = { plan: ProviderPlan -> onPlanDisplayed(plan) }
                        val plans = planListState.providerPlans
                        lazyColumn.item {
                            SearchResultHeader(
                                planListState = planListState,
                                isMember = isMember,
                                providerPlans = plans
                            )
                        }
                        // As with rooms, no key is given, so items are tracked by position. A sort
                        // change re-binds each slot to whatever plan now sits at that index.
                        lazyColumn.items(
                            count = plans.size,
                            contentType = { plans[it].presentationMode }
                        ) { index ->
                            PlanListItemContent(
                                roomOrPlan = plans[index],
                                onPlanDisplayed = trackPlanViewedOnScreen,
                                hotelId = hotelId,
                                providerName = providerName,
                                pointBreakdownState = pointBreakdownState,
                                dates = dates,
                                guests = guests,
                                duration = duration,
                                isMember = isMember,
                                isCompact = isCompact,
                                addBookmark = bookmarkAdder,
                                removeBookmark = bookmarkDeleter,
                                toVacancyCalendar = trackPlanVacancyCalendarClick,
                                navigateTo = navigateTo,
                                toDefaultWebView = toDefaultWebView,
                                toTrackingWebView = toTrackingWebView,
                                onPointInfoClick = onPointInfoClick,
                                toBooking = toBooking,
                            )
                        }
                    }
                }
            }
        }
    }
}
