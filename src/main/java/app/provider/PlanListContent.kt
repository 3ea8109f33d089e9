/*
 * Builds the lazy list of a room's plan screen by adding items to the LazyListScope it is invoked
 * with. A bonus row comes first only when planFilter is non-null. Then come the room features,
 * facilities, date and guest row, and chip filter row, in that order. The tail depends on
 * planState: loading adds one loading item, an error adds the error banner, and a loaded state
 * adds either plan items or, for an empty list, the same error banner. The class only holds
 * constructor values and callbacks and passes them into each item's content.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyListScope
import app.profile.models.BranoNex
import app.promotion.ui.PointBreakdownState
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.Guests
import java.time.Duration
import java.time.LocalDate
import com.ramcosta.composedestinations.spec.Direction
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import navargs.BookingStepNavArgs
import provider.data.Plan

class PlanListContent(
    val planFilter: BranoNex?,
    val planState: PlanState,
    val onBonusClick: () -> Unit,
    val roomInfo: RoomFeatureModel,
    val roomName: String,
    val guests: Guests,
    val dates: Pair<LocalDate, LocalDate>,
    val navigator: SearchNavigation,
    val isDated: Boolean,
    val chipFilters: ChipFilterState,
    val planSortOrder: SortOrderBasis,
    val onFilterChipClick: (BaseFilter.Filter.Standalone) -> Unit,
    val onOrderingClick: () -> Unit,
    val onPlanDisplayed: (Plan) -> Unit,
    val days: Duration,
    val pointBreakdownState: PointBreakdownState,
    val showPoints: Boolean,
    val onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    val addBookmark: (Int) -> Unit,
    val removeBookmark: (Int) -> Unit,
    val roomId: Long,
    val roomCode: String,
    val toBooking: (BookingStepNavArgs) -> Unit,
    val providerName: String,
    val navigateTo: (Direction) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Copied into a local so the null check below smart-casts it for the BonusLevelRowContent
        // call.
        val planFilter = planFilter
        if (planFilter != null) {
            scope.item {
                BonusLevelRowContent(planFilter, onBonusClick)(this)
            }
        }
        scope.item {
            RoomFeaturesItemContent(roomInfo, roomName)(this)
        }
        scope.item {
            FacilitiesSection(roomInfo)(this)
        }
        scope.item {
            DateRoomGuestItem(guests, dates, navigator, isDated)(this)
        }
        scope.item {
            ChipFiltersItem(chipFilters, planSortOrder, onFilterChipClick, onOrderingClick, navigator, isDated)(this)
        }
        when (planState) {
            // The built states: loading, the error (the code's Finished with its error) and the plans.
            is PlanState.Loading -> {
                scope.item {
                    LoadingItemContent(this)
                }
            }
            is PlanState.Error, is PlanState.Loaded -> {
                // Each plan with its promotion, member rate and bookmark (the code's PlanItem2).
                val plans = (planState as? PlanState.Loaded)?.plans.orEmpty()
                // Counts plans whose promotionDetail is non-null; for example, five plans with two
                // promotions give 2, which goes to the section header.
                val discountedPlans = plans.filter { it.promotionDetail != null }.size
                if (planState is PlanState.Error) {
                    scope.item {
                        with(ErrorBannerItem) { invoke() }
                    }
                } else if (plans.isNotEmpty()) {
                    // The second banner appears only when plans are loaded and none of them has a
                    // promotion.
                    if (discountedPlans == 0) {
                        scope.item {
                            with(ErrorBannerItem2) { invoke() }
                        }
                    }
                    scope.item {
                        RoomPlanSectionItem(discountedPlans, plans)(this)
                    }
                    // One lazy item per index; each builds a RoomPlanItemContent over the whole
                    // list and renders the plan at that index.
                    scope.items(plans.size) { index ->
                        with(RoomPlanItemContent(plans, onPlanDisplayed, navigator, guests, days, pointBreakdownState, isDated, showPoints, onPointInfoClick, addBookmark, removeBookmark, dates, roomId, roomCode, toBooking, providerName, navigateTo)) { invoke(index) }
                    }
                } else {
                    // A loaded but empty list shows the same banner as an error.
                    scope.item {
                        with(ErrorBannerItem) { invoke() }
                    }
                }
            }
        }
    }
}
