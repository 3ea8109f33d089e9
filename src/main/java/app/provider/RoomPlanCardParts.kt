package app.provider

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.promotion.ui.PointBreakdownLoadingState
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import java.time.Duration
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFavoriteLottieToggle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderPlanRoomDiamondTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderPlanRoomMembershipAppliedTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderPlanRoomPlatinumTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.Coupon
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.promotion.data.getRankIcon
import jp.co.valvilio.travel.andro.provider.data.MemberRank
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import provider.data.Plan
import provider.data.toFinalizedPrice
import provider.data.toNoCampaignPoint
import roomdetail.BookingButton
import roomdetail.CheckVacancyCalendar
import roomdetail.NoPlanOrRoomMessage
import roomdetail.PlanFeatures

// The room card's plan body and preview frame, which PlanCard (RoomPlanCardKt) names and no file holds, written
// from its calls with the pieces RoomDetailPlanCard draws.

/**
 * A room card plan's body: status tags, the name with the bookmark toggle (when the card checks bookmarks and the
 * plan has an id), features, tags, the member-rank benefit (its tag opens the benefit sheet) and the applied member
 * rate, then the price and points (the point breakdown and point-deducted price open their sheets) with the Reserve
 * button, or with no price the no-vacancy message and the vacancy calendar's link. Reserve hands the plan's booking
 * URL, its id and whether it is booked at the public rate (no member rate).
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
@Composable
internal fun PlanCardContent(
    plan: Plan,
    isShowMembershipInfo: MutableState<Boolean>,
    hasNotAvailablePlan: Boolean,
    bookmark: MemberRateData?,
    isShowBookmarkCheckBox: Boolean,
    toSearch: (Int, Int, Int, Int) -> Unit,
    discountMembership: DiscountMembership?,
    finalizedPrice: FinalizedPrice?,
    isPreSuperSalePlan: Boolean,
    finalizedPoint: FinalizedPoint?,
    guests: Guests,
    duration: Duration,
    coupons: ImmutableList<Coupon>?,
    isShowPointDeductedPrice: MutableState<Boolean>,
    isPlanAvailable: Boolean,
    isCheckBookmark: Boolean,
    isBookmarked: Boolean,
    onBookmarkClicked: (Boolean) -> Unit,
    toVacancyCalendar: (Int, Int) -> Unit,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    isNeedToShowingPointBreakdown: MutableState<Boolean>,
    isEnableToReserve: Boolean,
    toBooking: (String, Int, Boolean) -> Unit,
) {
    val statusTags = plan.planStatus.orEmpty()
    if (isPreSuperSalePlan || statusTags.isNotEmpty()) {
        PlanStatusTags(isPreSuperSalePlan, statusTags.toImmutableList())
        VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        TravelText(
            text = plan.planName,
            modifier = Modifier.weight(1f).testTag("providerDetailRoomPlanPlanCardPlanName"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        // isPlanAvailable is the caller's plan.isPlanIdNull().
        if (isCheckBookmark && !isPlanAvailable) {
            TravelFavoriteLottieToggle(isBookmarked, onBookmarkClicked, Modifier.testTag("providerDetailRoomPlanPlanCardFavoriteToggle"))
        }
    }
    VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
    PlanFeatures(plan)
    val tags = plan.planTags.orEmpty()
    if (tags.isNotEmpty()) {
        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        PlanTags(tags.toImmutableList())
    }
    plan.memberRankBenefit?.let { benefit ->
        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        when (benefit.rank) {
            MemberRank.MEMBER_RANK_PLATINUM -> TravelProviderPlanRoomPlatinumTag { isShowMembershipInfo.value = true }
            MemberRank.MEMBER_RANK_DIAMOND -> TravelProviderPlanRoomDiamondTag { isShowMembershipInfo.value = true }
        }
    }
    if (isShowBookmarkCheckBox && bookmark != null) {
        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        TravelProviderPlanRoomMembershipAppliedTag(bookmark.discount.name, bookmark.discount.getRankIcon(), bookmark.discount.discountValue)
    }
    VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
    val price = plan.price
    if (price == null || finalizedPrice !is FinalizedPrice.Priced) {
        NoPlanOrRoomMessage()
        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        CheckVacancyCalendar(Modifier.fillMaxWidth().testTag("providerDetailRoomPlanPlanCardCheckVacancyCalendar")) {
            toVacancyCalendar(plan.undatedCalendarAdultNum, plan.childWithoutFreeNum ?: 0)
        }
    } else {
        VacancyAndPricePointInformation(
            {}, guests, duration, price.chargeBy, price.adultNumPerRoom ?: 1, finalizedPrice, null, true,
            discountMembership?.isMemberEnrolled == true, discountMembership?.membershipName, null, null, finalizedPoint,
            buildPointInformation(plan.paymentType, finalizedPrice, finalizedPoint, coupons, onPointInfoClick) {
                isNeedToShowingPointBreakdown.value = true
            },
            { isShowPointDeductedPrice.value = true },
        )
        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        BookingButton(isEnableToReserve, Modifier.fillMaxWidth()) {
            toBooking(plan.bookingStepUrl.orEmpty(), plan.planId ?: 0, bookmark == null)
        }
    }
}

/** The plan card previews' frame (written from their calls): [plan] with its own price and points, as the room card draws it. */
@Composable
internal fun PlanCardPreviewSurface(plan: Plan) {
    PlanCard(
        plan, Guests(), Duration.ofDays(1), plan.price?.toFinalizedPrice(plan.discountMembership), plan.price?.toNoCampaignPoint(),
        null, PointBreakdownLoadingState, null,
        plan.isPlanIdNull(), false, true, false, true, false,
        {}, { _, _ -> }, { _, _ -> }, { _, _, _, _ -> }, { _, _, _ -> }, {}, {}, {},
    )
}
