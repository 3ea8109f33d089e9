/*
 * Bundles every argument RoomInfoSection needs into one object that can be passed as a composable
 * lambda. Invoking it renders the section with the stored values. The constructor holds the room
 * and plan data, filter, sort and point state, stay dates and guests, and the callbacks for
 * bookmarks, filters, ordering, bonus, navigation, point info, plan display and booking. The
 * object does no work of its own. All behaviour comes from RoomInfoSection.
 */
package app.provider

import java.time.Duration
import java.time.LocalDate

import androidx.compose.runtime.Composable

import app.promotion.ui.PointBreakdownState
import app.filter.ChipFilterState
import app.navigation.AppNavigator
import app.plan.PlanSection

import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.search.data.Guests

class RoomInfoSectionContent(
    val planSection: PlanSection?,
    val planId: Long,
    val providerName: String,
    val roomName: String,
    val roomCode: String,
    val roomInfo: RoomInfo,
    val chipFilters: ChipFilterState,
    val planSortOrder: SortOrderBasis,
    val planState: PlanState,
    val pointBreakdownState: PointBreakdownState,
    val isSoldOut: Boolean,
    val isMemberOnly: Boolean,
    val dates: Pair<LocalDate, LocalDate>,
    val guests: Guests,
    val days: Duration,
    val addBookmark: (Long) -> Unit,
    val removeBookmark: (Long) -> Unit,
    val onFilterChipClick: (FilterChip) -> Unit,
    val onOrderingClick: () -> Unit,
    val onBonusClick: () -> Unit,
    val navigator: AppNavigator,
    val navigateTo: (String) -> Unit,
    val onPointInfoClick: (FinalizedPoint) -> Unit,
    val onPlanDisplayed: (String, String) -> Unit,
    val toBooking: (LeastUseCaseType) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The values are forwarded positionally in declaration order, so this list must match
        // RoomInfoSection's parameter order. Swapping same-typed neighbours, such as providerName,
        // roomName and roomCode, or addBookmark and removeBookmark, would still compile but mix up
        // the values.
        RoomInfoSection(
            planSection,
            planId,
            providerName,
            roomName,
            roomCode,
            roomInfo,
            chipFilters,
            planSortOrder,
            planState,
            pointBreakdownState,
            isSoldOut,
            isMemberOnly,
            dates,
            guests,
            days,
            addBookmark,
            removeBookmark,
            onFilterChipClick,
            onOrderingClick,
            onBonusClick,
            navigator,
            navigateTo,
            onPointInfoClick,
            onPlanDisplayed,
            toBooking,
        )
    }
}
