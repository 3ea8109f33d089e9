/*
 * Builds the lazy list for a provider's rooms and plans: invoking the object with a LazyListScope
 * adds an optional bonus-level row, the date and guest header, the room/plan tab row and the
 * filter chips, then the body of the selected tab. On the room tab, an Empty state shows an error
 * banner, and a finished state shows a summary item plus one ProviderRoomCard per room. On the
 * plan tab, loading shows a spinner, and a finished state shows a header plus one
 * PlanListItemContent per plan. Bookmark callbacks are wrapped so that only members reach the
 * caller. The ribbon top spacing lives in the caller's MutableState, so the position that one card
 * reports becomes the spacing that every card reads.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.provider.destinations.RoomDetailScreenDestination
import jp.co.valvilio.travel.andro.search.data.VacancyInformation
import roomdetail.ProviderRoomCard
import androidx.compose.ui.unit.Dp
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.Guests
import app.profile.models.BranoNex
import app.promotion.ui.PointBreakdownState
import com.ramcosta.composedestinations.spec.Direction
import navargs.BookingStepNavArgs
import navargs.DateSelectionData
import navargs.DefaultWebViewData
import navargs.GuestSelectionData
import navargs.TrackingWebViewData
import navargs.VacancyCalendarData
import provider.data.ProviderPlan
import roomdetail.ShowLoadingView

/**
 * Holds every value and callback the list needs and is passed as the LazyColumn content lambda
 * itself; the only state it writes is the caller's hoistedRibbonTopSpacing.
 */
internal class RoomPlanListContent(
    private val headerInfo: BranoNex?,
    private val currentRoomPlanTab: RoomPlanTab,
    private val roomListState: ProviderRoomsState,
    private val hotelId: Long,
    private val providerName: String,
    private val navigateTo: (Direction) -> Unit,
    private val pointBreakdownState: PointBreakdownState,
    private val dates: Pair<LocalDate, LocalDate?>,
    private val guests: Guests,
    private val duration: Duration,
    private val isMember: Boolean,
    private val isCompact: Boolean,
    private val toDefaultWebView: (DefaultWebViewData) -> Unit,
    private val toTrackingWebView: (TrackingWebViewData) -> Unit,
    private val onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    private val toBooking: (BookingStepNavArgs) -> Unit,
    private val planListState: MarkerSix,
    private val onBonusClick: () -> Unit,
    private val toDateSelection: (DateSelectionData) -> Unit,
    private val toGuestSelection: (GuestSelectionData) -> Unit,
    private val onRoomPlanTabChanged: (RoomPlanTab) -> Unit,
    private val chipFilters: ChipFilterState,
    private val roomSortOrder: SortOrderBasis,
    private val planSortOrder: SortOrderBasis,
    private val onFilterChipClick: (BaseFilter.Filter.Standalone) -> Unit,
    private val onFiltersClick: (RoomPlanTab) -> Unit,
    private val onOrderingClick: () -> Unit,
    private val hoistedRibbonTopSpacing: MutableState<Dp>,
    private val addBookmark: (String, Int) -> Unit,
    private val removeBookmark: (String, Int) -> Unit,
    private val toVacancyCalendar: (VacancyCalendarData) -> Unit,
    private val onRoomDisplayed: (ProviderRoom) -> Unit,
    private val onPlanDisplayed: (ProviderPlan) -> Unit
) : (LazyListScope) -> Unit {

    // Items are added in a fixed order, so the bonus row, header, tab row and chips always sit
    // above the selected tab's body.
    override fun invoke(lazyColumn: LazyListScope) {
        // With no header info the bonus row is not added at all, and the list starts with the date
        // and guest header.
        headerInfo?.let { info ->
            lazyColumn.item {
                with(BonusLevelRowItem(info, onBonusClick)) { Content() }
            }
        }
        lazyColumn.item {
            with(DateRoomGuestHeader(dates, guests, toDateSelection, currentRoomPlanTab, isMember, toGuestSelection)) { invoke() }
        }
        // The tab row only reports taps through onRoomPlanTabChanged; the shown tab changes only
        // when the caller builds a new instance with another currentRoomPlanTab.
        lazyColumn.roomPlanItem(
            onTabSelected = onRoomPlanTabChanged,
            selectedTab = currentRoomPlanTab
        )
        lazyColumn.item {
            // Both sort orders are passed whatever the selected tab is; chip, filter and ordering
            // taps go straight to the caller's callbacks.
            RoomPlanChipFilters(chipFilters, currentRoomPlanTab, roomSortOrder, planSortOrder, onFilterChipClick, onFiltersClick, onOrderingClick)
        }

        when (currentRoomPlanTab) {
            RoomPlanTab.ROOM -> {
                // Only Empty and ProviderRoomsFinished add items; any other room state leaves the
                // list ending at the chips.
                when (roomListState) {
                    is ProviderRoomsState.Empty -> lazyColumn.item { ErrorBannerItem() }
                    is ProviderRoomsFinished -> {
                        // Delegating to the hoisted MutableState makes each card that reads
                        // topSpacing recompose when any card writes a new value, and keeps the
                        // value across calls of invoke.
                        var inputRibbonTopSpacing by hoistedRibbonTopSpacing
                        // For non-members the lambda returns Unit without calling addBookmark, so
                        // a bookmark tap on a card does nothing.
                        val bookmarkAdder = { id: String, price: Int ->
                            if (isMember) addBookmark(id, price)
                            else Unit
                        }
                        val bookmarkDeleter = { id: String, price: Int ->
                            if (isMember) removeBookmark(id, price)
                            else Unit
                        }
                        // Each card reports its ribbon position here; the last value written wins
                        // and is fed back to every card as topSpacing.
                        val ribbonHeightSaver = { position: Dp ->
                            inputRibbonTopSpacing = position
                        }
                        // Forwards the data unchanged; VacancyCalendarLambda below is given this
                        // as the callback for its calendar data.
                        val trackRoomVacancyCalendarClick = { hotelName: VacancyCalendarData ->
                            toVacancyCalendar(hotelName)
                        }
                        val trackRoomViewedOnScreen = { room: ProviderRoom -> onRoomDisplayed(room) }
                        // cardStates is built from this list in the same order, so an index into
                        // rooms also picks that room's card state.
                        val rooms = roomListState.providerRooms
                        // The card state of each room with its promotions once shown and its plans' bookmarks (no client call lists member rates).
                        val cardStates = rooms.map { ProviderRoomCardState(it, roomListState.promotions[it].orEmpty(), emptyList(), roomListState.bookmarks.mapKeys { (id) -> id.toLong() }) }
                        // One summary item comes before the cards and gets both the raw finished
                        // state and the built card states.
                        lazyColumn.item {
                            ProviderRoomsListItem(roomListState, isMember, cardStates)
                        }
                        // No key is given, so rows are identified by position; contentType lets
                        // Compose reuse a row's composition only for rooms with the same
                        // presentation mode.
                        lazyColumn.items(
                            count = rooms.size,
                            contentType = { rooms[it].presentationMode },
                        ) { index ->
                            val room = rooms[index]
                            // Keyed on the room, the effect runs each time the row enters
                            // composition and again if a different room lands at this index, so
                            // scrolling a card away and back reports it again.
                            LaunchedEffect(room) { trackRoomViewedOnScreen(room) }
                            // The code's room card, with the built handlers: the name opens the room detail, a plan books
                            // through SearchRequestAction (as the room detail's plan card does), a plan with no price opens
                            // the vacancy calendar. The card takes a dated stay: undated, check-out is the stay's end.
                            ProviderRoomCard(
                                providerRoom = cardStates[index],
                                providerName = providerName,
                                pointBreakdownState = pointBreakdownState,
                                dates = dates.first to (dates.second ?: dates.first.plusDays(duration.toDays())),
                                guests = guests,
                                duration = duration,
                                // The body (ProviderRoomCardPlans) takes the card's first number as the accommodation's id.
                                paxRoom = hotelId,
                                upgradeFromYCO = false,
                                couponCodeIssued = false,
                                onBookmarkClicked = { planId, on -> if (on) bookmarkAdder(room.roomCode, planId) else bookmarkDeleter(room.roomCode, planId) },
                                toRoomDetail = { navigateTo(RoomDetailScreenDestination.createRoute(hotelId, providerName, room.roomCode, room.roomName)) },
                                // The code's opener (VacancyCalendarLambda, kind 1: the room list's calendar page).
                                toVacancyCalendar = { roomCode, adults, _ ->
                                    VacancyCalendarLambda(trackRoomVacancyCalendarClick, dates.first.takeIf { isMember } to dates.second, hotelId, 1)(roomCode, null, adults)
                                },
                                // Undated (no check-out), a plan books nothing (SearchRequestAction needs the stay): it opens
                                // the vacancy calendar for the plan, as the code's plan card (RoomDetailPlanCard) does undated.
                                // The plan card hands its booking URL, its id and the public-rate flag; the booking takes the room.
                                toBooking = { _, planId, _ ->
                                    val roomCode = room.roomCode
                                    room.plans.orEmpty().firstOrNull { it.planId == planId }?.let { plan ->
                                        if (dates.second == null) {
                                            // A planId with no match in room.plans finds no plan
                                            // and does nothing. Undated, the calendar gets no
                                            // dates, this plan's id and its
                                            // undatedCalendarAdultNum, while the card itself was
                                            // still given a stay: check-in D with a two-day
                                            // duration became D to D+2.
                                            VacancyCalendarLambda(trackRoomVacancyCalendarClick, null to null, hotelId, 1)(roomCode, planId, plan.undatedCalendarAdultNum)
                                        } else {
                                            // With a check-out present, SearchRequestAction
                                            // receives the whole stay, the matched plan and the
                                            // caller's toBooking, and is invoked at once.
                                            SearchRequestAction(dates, hotelId, plan, roomCode, guests, toBooking, isMember, providerName).invoke()
                                        }
                                    }
                                },
                                onPointInfoClick = onPointInfoClick,
                                ribbonTopSpacing = ribbonHeightSaver,
                                topSpacing = inputRibbonTopSpacing,
                                navigateTo = navigateTo,
                                toDefaultWebView = toDefaultWebView,
                                toTrackingWebView = toTrackingWebView,
                                modifier = Modifier.testTag("providerDetailRoom_" + room.roomCode),
                            )
                        }
                    }
                    else -> Unit
                }
            }
            RoomPlanTab.PLAN -> {
                // The plan tab shows a loading view while PlanListLoading; a state that is neither
                // that nor FinishedState2 adds nothing.
                when (planListState) {
                    is PlanListLoading -> lazyColumn.item { ShowLoadingView(Modifier.fillMaxWidth()) }
                    is FinishedState2 -> {
                        // The same member-only guard as on the room tab, but handed to each plan
                        // item rather than used here.
                        val bookmarkAdder = { id: String, price: Int ->
                            if (isMember) addBookmark(id, price)
                            else Unit
                        }
                        val bookmarkDeleter = { id: String, price: Int ->
                            if (isMember) removeBookmark(id, price)
                            else Unit
                        }
                        val trackPlanVacancyCalendarClick = { hotelName: VacancyCalendarData ->
                            toVacancyCalendar(hotelName)
                        }
                        // Handed to each PlanListItemContent; unlike the room tab, no
                        // LaunchedEffect here fires it.
                        val trackPlanViewedOnScreen = { plan: ProviderPlan -> onPlanDisplayed(plan) }
                        // Entries of providerPlans that are not PlanListToShow are dropped before
                        // the header and the item count see the list.
                        val plans = planListState.providerPlans.filterIsInstance<PlanListToShow>()
                        // The header is given the filtered list, the same one the items below are
                        // built from.
                        lazyColumn.item {
                            SearchResultHeader(planListState, isMember, plans)
                        }
                        // Unlike the room cards, plan items get dates as given, including a null
                        // check-out, plus the raw toBooking and isCompact.
                        lazyColumn.items(
                            count = plans.size,
                            contentType = { plans[it].plan.presentationMode }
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
