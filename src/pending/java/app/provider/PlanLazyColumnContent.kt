/*
 * Fills a lazy list with the plan detail items in a fixed order: an optional header, plan
 * features, member-rank benefits, a membership banner, the cancel policy, the date and guest
 * selector, filter chips, and then a room section chosen by roomState. Each scope call appends, so
 * the order of the calls below is the order on screen. The class keeps no state of its own; every
 * callback and state value is passed on to the item composables.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import java.time.Duration
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.MemberStatus
import jp.co.valvilio.travel.andro.promotion.data.SuperSalePlanInfo
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlin.Pair

private class PlanLazyColumnContent(
    private val header: BranoNex?,
    private val planInfo: PlanInfo,
    private val isSelectedPlan: Boolean,
    private val memberRateData: MemberRateData?,
    private val roomState: RoomState,
    private val onBonusClick: () -> Unit,
    private val planId: Int?,
    private val superSalePlanInfo: SuperSalePlanInfo?,
    private val planName: String,
    private val isBookmarked: Boolean,
    private val onBookmarkClicked: (Boolean) -> Unit,
    private val isExpanded: Boolean,
    private val expandedDescState: MutableState<Boolean>,
    private val onBenefitVisible: (List<MemberRankBenefitOfSingle>) -> Unit,
    private val onBenefitClick: () -> Unit,
    private val navigateTo: (AppScreen) -> Unit,
    private val stayDuration: Long,
    private val guests: Guests,
    private val dates: Pair<Long?, Long?>,
    private val navigator: SearchNavigation,
    private val chipFilters: ChipFilterState,
    private val roomSortOrder: SortOrderBasis,
    private val onFilterChipClick: (FilterableChip<*>) -> Unit,
    private val onOrderingClick: () -> Unit,
    private val onRoomDisplayed: (RoomPlan?) -> Unit,
    private val days: Duration,
    private val pointBreakdownState: PointBreakdownState,
    private val isPointInfoVisible: Boolean,
    private val onPointInfoClick: (PointBreakdownInfo) -> Unit,
    private val providerName: String,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The header item is added only when header is non-null.
        header?.let {
            header ->
            scope.item {
                ReservationBusDetailInfo(
                    branoNex = header,
                    onBonusClick = onBonusClick
                )
            }
        }
        scope.item { SalePlanFeaturesItem(
            planInfo, planId, superSalePlanInfo, planName, isBookmarked, onBookmarkClicked, isExpanded, expandedDescState
        ) }

        val rankBenefit = planInfo.memberRankBenefit
        val mbrRanks = rankBenefit?.benefits
        mbrRanks?.let {
            // onBenefitVisible runs each time the list is built, not when the item scrolls into
            // view, and only when benefits is non-null; an empty list still triggers it.
            onBenefitVisible(mbrRanks)
            scope.item { MemberRankBenefitSectionItem(rankBenefit, mbrRanks, onBenefitClick) }
        }
        // The banner appears only for a plan that is not selected and whose member status is
        // UNENROLLED; a null memberRateData fails the comparison, so no banner is shown.
        if (!isSelectedPlan && memberRateData?.memberStatus == MemberStatus.UNENROLLED) {
            memberRateData.let {
                scope.item { MembershipBannerItem(stayDuration, memberRateData, navigateTo) }
            }
        }
        // The cancel policy item is skipped when the plan has no policies.
        if (planInfo.cancelPolicies != null) {
            scope.item { CancelPolicyItem(planInfo, isSelectedPlan) }
        }
        scope.item { DateRoomGuestItem2(guests, dates, navigator, isSelectedPlan) }

        scope.item { PlanChipFiltersItem(chipFilters, roomSortOrder, onFilterChipClick, onOrderingClick, navigator, isSelectedPlan) }

        when (roomState) {
            is FinishedState -> {
                // filter counts the rooms that have a price; for example, three rooms with only
                // one priced gives 1.
                val filter = roomState.rooms.filter { it.price != null }.size
                if (roomState.error == null) {
                    if (roomState.rooms.isNotEmpty()) {
                        // When no room has a price, a no-availability notice is added, and the
                        // rooms are still listed below it.
                        if (filter == 0) {
                            scope.item { PlanRoomNoAvailableRoomsItem() }
                        }
                        // The summary item gets the count of priced rooms together with the full
                        // room list.
                        scope.item { RoomPlanLazyItem(filter, roomState.rooms) }
                        // Adds one item per room, unpriced rooms included; contentType lets rows
                        // of the same type reuse each other's compositions.
                        scope.items(
                            items = roomState.rooms,
                            contentType = { PlanRoomResult.Plan(it).contentType },
                            itemContent = PlanRoomItemContent(
                                roomState.rooms, onRoomDisplayed, planId, navigator, guests, days,
                                memberRateData, pointBreakdownState, isSelectedPlan, isPointInfoVisible,
                                onPointInfoClick, dates, stayDuration, planInfo, isExpanded, providerName, navigateTo
                            )
                        )
                    } else {
                        // An empty room list shows the same no-rooms item as a load error.
                        scope.item { PlanRoomNoRoomsItem() }
                    }
                } else {
                    // A load error shows the no-rooms item even if some rooms are present.
                    scope.item { PlanRoomNoRoomsItem() }
                }
            }
            is RoomLoadingState -> {
                // While rooms are loading, only a placeholder item follows the chips.
                scope.item { PlanRoomLoadingItem() }
            }
        }
    }
}
