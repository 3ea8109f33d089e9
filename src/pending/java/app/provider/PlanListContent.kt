package app.provider

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.filters.ChipFilterState
import app.profile.models.BranoNex
import app.promotion.ui.PointBreakdownState
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.Guests
import java.time.Duration
import java.time.LocalDate

class PlanListContent(
    val planFilter: BranoNex?,
    val planState: PlanState,
    val onBonusClick: () -> Unit,
    val roomInfo: RoomFeatureModel,
    val roomName: String,
    val guests: Guests,
    val dates: Pair<LocalDate, LocalDate>,
    val navigator: SearchNavigation,
    val hasBonus: Boolean,
    val chipFilters: ChipFilterState,
    val planSortOrder: SortOrderBasis,
    val onFilterChipClick: (HotelPlanFilter) -> Unit,
    val onOrderingClick: () -> Unit,
    val onPlanDisplayed: (PlanWithState) -> Unit,
    val days: Duration,
    val pointBreakdownState: PointBreakdownState,
    val showPoints: Boolean,
    val onPointInfoClick: (PlanWithState) -> Unit,
    val addBookmark: (PlanWithState) -> Unit,
    val removeBookmark: (PlanWithState) -> Unit,
    val roomId: Long,
    val roomCode: String,
    val toBooking: (PlanWithState) -> Unit,
    val providerName: String,
    val navigateTo: (String) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Header rows come first and stay in this order: the bonus row (only when planFilter is set),
     * room features, facilities, dates and guests, then chip filters. The plan section follows.
     */
    override fun invoke(scope: LazyListScope) {
        // The property is copied to a local so the null check smart-casts it for the lambda below.
        val planFilter = planFilter
        if (planFilter != null) {
            scope.item {
                BonusLevelRowContent(planFilter, onBonusClick)
            }
        }
        scope.item {
            RoomFeaturesItemContent(roomInfo, roomName)
        }
        scope.item {
            FacilitiesSection(roomInfo)
        }
        scope.item {
            DateRoomGuestItem(guests, dates, navigator, hasBonus)
        }
        scope.item {
            ChipFiltersItem(chipFilters, planSortOrder, onFilterChipClick, onOrderingClick, navigator, hasBonus)
        }
        when (planState) {
            is LoadingPlanState -> {
                scope.item {
                    PlanListLoadingItem()
                }
            }
            is FinishedState3 -> {
                val plans = planState.plans
                // This counts plans that carry a promotion. For example, 4 plans with 1 promoted
                // gives 1.
                val discountedPlans = plans.filter { it.plan.promotion != null }.size
                // An error wins over any plans, so the empty item shows even when plans is
                // non-empty.
                if (planState.error != null) {
                    scope.item {
                        PlanListEmptyItem()
                    }
                } else if (plans.isNotEmpty()) {
                    // With no promoted plan, a notice is added above the section, and every plan
                    // is still listed.
                    if (discountedPlans == 0) {
                        scope.item {
                            NoDiscountedPlansItem()
                        }
                    }
                    scope.item {
                        RoomPlanSectionItem(discountedPlans, plans)
                    }
                    scope.items(plans) { plan ->
                        RoomPlanItemContent(plan, onPlanDisplayed, navigator, guests, days, pointBreakdownState, hasBonus, showPoints, onPointInfoClick, addBookmark, removeBookmark, dates, roomId, roomCode, toBooking, providerName, navigateTo)
                    }
                } else {
                    // An empty list with no error shows the same empty item as the error case.
                    scope.item {
                        PlanListEmptyItem()
                    }
                }
            }
        }
    }
}
