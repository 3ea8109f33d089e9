/*
 * Packs the data, stay window, flags and callbacks for one plan section into a single value, then
 * draws that section through an invoke operator. The class holds values only, with no logic of its
 * own. The composable extension passes each stored property straight through to PlanInfoSection,
 * so writing companion() inside composition draws the same section as calling PlanInfoSection with
 * those arguments.
 */
package app.provider

import java.time.Duration
import java.time.LocalDate

import androidx.compose.runtime.Composable
import app.filter.ChipFilterState
import app.profile.models.BranoNex
import app.promotion.ui.PointBreakdownState
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.SuperSalePlanInfo
import jp.co.valvilio.travel.andro.search.data.Guests

/**
 * Holds the arguments of [PlanInfoSection] so the section can be drawn again with the same values.
 */
class StepDescriptionCompanion(
    val branoNex: BranoNex?,
    val hotelId: Long,
    val providerName: String,
    val planName: String,
    val roomCount: Int?,
    val planInfo: PlanInfo,
    val salePlanInfo: SuperSalePlanInfo?,
    val chipFilters: ChipFilterState,
    val roomSortOrder: SortOrderBasis,
    val roomState: RoomState,
    val memberRateData: MemberRateData?,
    val pointBreakdownState: PointBreakdownState,
    val hasBonus: Boolean,
    val isBoosted: Boolean,
    val isExpanded: Boolean,
    val dates: Pair<LocalDate, LocalDate>,
    val guests: Guests,
    val days: Duration,
    val isBookmarked: Boolean,
    val onBookmarkClicked: (Any?) -> Unit,
    val onFilterChipClick: (Any?) -> Unit,
    val onBenefitVisible: (Any?) -> Unit,
    val onBenefitClick: () -> Unit,
    val onOrderingClick: () -> Unit,
    val onBonusClick: () -> Unit,
    val onRoomDisplayed: (Any?) -> Unit,
    val onPointInfoClick: (Any?) -> Unit,
    val navigateTo: (Any?) -> Unit,
    val navigator: SearchNavigation
)

@Composable
operator fun StepDescriptionCompanion.invoke() {
    /**
     * Named arguments match each property to the parameter of the same name, so argument order
     * does not matter here. A field added to the class has no effect until it is also passed on
     * this call.
     */
    PlanInfoSection(
        branoNex = branoNex,
        hotelId = hotelId,
        providerName = providerName,
        planName = planName,
        roomCount = roomCount,
        planInfo = planInfo,
        salePlanInfo = salePlanInfo,
        chipFilters = chipFilters,
        roomSortOrder = roomSortOrder,
        roomState = roomState,
        memberRateData = memberRateData,
        pointBreakdownState = pointBreakdownState,
        hasBonus = hasBonus,
        isBoosted = isBoosted,
        isExpanded = isExpanded,
        dates = dates,
        guests = guests,
        days = days,
        isBookmarked = isBookmarked,
        onBookmarkClicked = onBookmarkClicked,
        onFilterChipClick = onFilterChipClick,
        onBenefitVisible = onBenefitVisible,
        onBenefitClick = onBenefitClick,
        onOrderingClick = onOrderingClick,
        onBonusClick = onBonusClick,
        onRoomDisplayed = onRoomDisplayed,
        onPointInfoClick = onPointInfoClick,
        navigateTo = navigateTo,
        navigator = navigator
    )
}
