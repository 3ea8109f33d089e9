package app.provider

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Diamond
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Platinum
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.provider.data.Benefit
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import jp.co.valvilio.travel.andro.provider.data.MemberRank
import jp.co.valvilio.travel.andro.provider.data.MemberRankBenefit
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.PaymentType
import jp.co.valvilio.travel.andro.common.utils.RoomSortOrder
import jp.co.valvilio.travel.andro.promotion.data.CouponCampaignInfos
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import provider.data.Price

/**
 * The plan detail screen's plan information (written from its callers, PlanDetailKt): name and
 * description, which meals are included, how it is paid, the tags drawn as extra info rows, the
 * member rank's benefits (its section and sheet) and the cancel policies.
 */
data class BasicPlanInformation(
    val planId: Int?,
    val planName: String,
    val planDescription: String?,
    val isBreakfastIncluded: Boolean,
    val isDinnerIncluded: Boolean,
    val paymentType: PaymentType,
    val planTags: List<PlanInfoTag>?,
    val memberRankBenefit: MemberRankBenefit? = null,
    val cancelPolicies: CancelPolicies? = null,
)

/** One tag row of the plan information: its text and icon. */
data class PlanInfoTag(@StringRes val text: Int, val icon: ImageVector)

/** The rooms offered with the plan, for the dates and guests searched. */
sealed interface RoomState {
    data object Loading : RoomState
    data class Loaded(val rooms: List<Room>) : RoomState
    data class Error(val error: TravelError) : RoomState
}

/** What the plan detail screen tells the user once (bookmark snackbars and toast). */
sealed interface PlanDetailEvent {
    data object Idle : PlanDetailEvent
    data object BookmarkAdded : PlanDetailEvent
    data object BookmarkRemoved : PlanDetailEvent
    data object BookmarkFailed : PlanDetailEvent
}

/** The member rank's name, as the plan detail's member-rank benefit section titles it. */
val MemberRank.nameRes: Int
    get() = when (this) {
        MemberRank.MEMBER_RANK_PLATINUM -> R.string.planDetailPlatinumMemberBenefitTitle
        MemberRank.MEMBER_RANK_DIAMOND -> R.string.planDetailDiamondMemberBenefitTitle
    }

/** The member rank's emblem. */
val MemberRank.icon: IconResource
    get() = IconResource.ImageVector(
        when (this) {
            MemberRank.MEMBER_RANK_PLATINUM -> Icons.Colored.Platinum
            MemberRank.MEMBER_RANK_DIAMOND -> Icons.Colored.Diamond
        }
    )

/** A benefit's bullet text. */
val Benefit.text: String get() = title

/** A search asked for on the plan detail (Search) or none yet (None). */
sealed interface SearchEvent {
    data object None : SearchEvent
    data object Search : SearchEvent
}

/** The room plans' load for a search, with the filters and sort order it was made for. */
sealed interface RoomPlansState {
    data object Loading : RoomPlansState
    data class Loaded(
        val search: ProviderDetailSearch,
        val filters: List<BaseFilter.Filter.Standalone>,
        val sortOrder: RoomSortOrder,
    ) : RoomPlansState
}

/** The plan's name and price state, from GetPlanDetailsUseCase. */
data class PlanDetails(val name: String, val priceState: PlanPriceState?)

/** The plan's price: none known, the regular price, or the member price of a member-only plan. */
sealed interface PlanPriceState {
    data object None : PlanPriceState
    data class Regular(val price: Price) : PlanPriceState
    data class Member(val price: Price) : PlanPriceState
}

/** The accommodation's coupons for the stay. */
sealed interface CouponState {
    data object Loading : CouponState
    data object Undated : CouponState
    data class Loaded(val coupons: CouponCampaignInfos) : CouponState
    data class Error(val error: TravelError) : CouponState
}

/** The standalone filters of each selection (the chips the plan detail shows). */
internal fun Flow<List<BaseFilter.Filter>>.toSelectedFilterList(): Flow<List<BaseFilter.Filter.Standalone>> =
    map { filters -> filters.filterIsInstance<BaseFilter.Filter.Standalone>() }

/** The guests of a search's conditions. */
internal val ProviderDetailSearch.guestConditions: Guests get() = guests

/** The guests as the plan detail keeps them (the search's own guests). */
internal fun Guests.toGuests(): Guests = this
