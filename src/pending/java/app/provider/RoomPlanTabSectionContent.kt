/*
 * Packs every input of RoomPlanTabSection into one composable function object, so the section can
 * be passed around as a plain no-argument composable lambda. The constructor takes the hotel and
 * search context (a nullable date pair, duration, guests, an optional search condition), separate
 * room and plan list states with their own sort orders, the filter chip state and a long set of
 * callbacks, most typed (Any?) -> Unit. The class holds no state of its own. Each invoke renders
 * with the values fixed at construction, so changed inputs need a new instance.
 */
package app.provider

import F.S_2
import java.time.Duration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.filter.ChipFilterState
import app.promotion.ui.PointBreakdownState
import app.profile.models.BranoNex
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.search.data.Guests

/**
 * Composable content for the room/plan tab section rendering.
 */
class RoomPlanTabSectionContent(
    private val hotelId: Long,
    private val providerName: String,
    private val pointBreakdownState: PointBreakdownState,
    private val roomPlanScrollState: S_2,
    private val dates: Pair<Long?, String?>,
    private val duration: Duration,
    private val guests: Guests,
    private val currentRoomPlanTab: RoomPlanTab,
    private val searchCondition: BranoNex?,
    private val chipFilters: ChipFilterState,
    private val roomListState: ProviderRoomsState,
    private val planListState: PlanListState,
    private val roomSortOrder: SortOrderBasis,
    private val planSortOrder: SortOrderBasis,
    private val isCaching: Boolean,
    private val then: Boolean,
    private val addBookmark: (String, Boolean) -> Unit,
    private val removeBookmark: (String, Boolean) -> Unit,
    private val onFilterChipClick: (Any?) -> Unit,
    private val onFiltersClick: (Any?) -> Unit,
    private val onOrderingClick: () -> Unit,
    private val onBonusClick: () -> Unit,
    private val onRoomPlanTabChanged: (Any?) -> Unit,
    private val navigateTo: (Any?) -> Unit,
    private val toTrackingWebView: (Any?) -> Unit,
    private val toDefaultWebView: (Any?) -> Unit,
    private val toVacancyCalendar: (Any?) -> Unit,
    private val toGuestSelection: (Any?) -> Unit,
    private val toDateSelection: (Any?) -> Unit,
    private val onRoomDisplayed: (Any?) -> Unit,
    private val onPlanDisplayed: (Any?) -> Unit,
    private val onPointInfoClick: (Any?) -> Unit,
    private val toBooking: (Any?) -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    // The annotation has to match the composable function type this class implements.
    @Composable
    override fun invoke() {
        // The arguments are passed by position, so their order must follow RoomPlanTabSection's
        // parameters exactly. Many neighbours share a type: the two sort orders, isCaching and
        // then, the two bookmark callbacks and the run of (Any?) -> Unit callbacks. A swap among
        // them would still compile and silently wire the wrong value.
        RoomPlanTabSection(
            hotelId,
            providerName,
            pointBreakdownState,
            roomPlanScrollState,
            dates,
            duration,
            guests,
            currentRoomPlanTab,
            searchCondition,
            chipFilters,
            roomListState,
            planListState,
            roomSortOrder,
            planSortOrder,
            isCaching,
            then,
            addBookmark,
            removeBookmark,
            onFilterChipClick,
            onFiltersClick,
            onOrderingClick,
            onBonusClick,
            onRoomPlanTabChanged,
            navigateTo,
            toTrackingWebView,
            toDefaultWebView,
            toVacancyCalendar,
            toGuestSelection,
            toDateSelection,
            onRoomDisplayed,
            onPlanDisplayed,
            onPointInfoClick,
            toBooking,
            modifier,
        )
    }
}
