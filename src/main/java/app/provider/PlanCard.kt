/*
 * Renders a hotel room plan as a Compose card. It shows media, sale and status tags, name,
 * features, description and publication window, then cancel policy, member benefits, pricing with
 * point and discount breakdowns, and a booking or vacancy-calendar action. RoomDetailPlanCard
 * receives price, point, coupon and membership data already computed and reports user actions
 * through callbacks. Its own state is limited to description expansion and three bottom-sheet
 * flags. Each sheet is composed after the card's column, opened by a click inside the card, and
 * removed only after its hide animation finishes.
 */
package app.provider

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import java.time.Duration
import java.util.Currency
import java.util.Locale
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.datetime.withYearDate
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.MembershipEnrollBanner
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFavoriteLottieToggle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.SalePlanTagComposable
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Regular
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.RegularDark
import jp.co.valvilio.travel.andro.design.foundation.tags.PreSuperSaleEligibleTags
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderPlanRoomDiamondTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderPlanRoomMembershipAppliedTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderPlanRoomPlatinumTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode
import jp.co.valvilio.travel.andro.promotion.data.Coupon
import jp.co.valvilio.travel.andro.promotion.data.DiscountMemberRank
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembershipInformation
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.MemberStatus
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.promotion.data.SuperSalePlanInfo
import jp.co.valvilio.travel.andro.promotion.data.getDiscountString
import jp.co.valvilio.travel.andro.promotion.data.format
import jp.co.valvilio.travel.andro.promotion.data.icon
import jp.co.valvilio.travel.andro.promotion.data.getRankIcon
import jp.co.valvilio.travel.andro.promotion.data.getRankTitleRes
import jp.co.valvilio.travel.andro.promotion.data.recentExpirationDate
import jp.co.valvilio.travel.andro.promotion.data.titleRes
import jp.co.valvilio.travel.andro.promotion.data.toDiscountMembership
import jp.co.valvilio.travel.andro.promotion.data.toEnrollBannerPrice
import jp.co.valvilio.travel.andro.promotion.data.toUpPointRate
import jp.co.valvilio.travel.andro.provider.data.MemberRank
import jp.co.valvilio.travel.andro.bookmark.PlanTag
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.PaymentType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import app.gallery.ui.MediaRow
import app.preview.MemberBenefitDetailBottomSheet
import app.accommodation.content.PlanDescription
import app.promotion.ui.DiscountBreakdownInfoCard
import app.promotion.ui.PointBreakdownBottomSheet
import app.promotion.ui.PointBreakdownState
import provider.data.Plan
import provider.data.Price
import provider.data.ProviderMedia
import provider.data.toMedia
import roomdetail.BookingButton
import roomdetail.CheckVacancyCalendar
import roomdetail.NoPlanOrRoomMessage
import roomdetail.PlanFeatures
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import navargs.DefaultWebViewData
import navargs.TrackingWebViewData

/**
 * Builds the card top to bottom in one Column. Several sections (media, status tags, favorite
 * toggle, publication window) are drawn only when plan.isPlanIdNull() is false. isDated switches
 * the card between a bookable and an undated layout: it expands the cancel policy, picks the
 * enroll-banner branch, and chooses a booking button over a vacancy-calendar button. When
 * plan.price or its total is null, the whole price area is replaced by a no-plan message and a
 * calendar button.
 */
@Suppress("LongParameterList", "ComplexCondition")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoomDetailPlanCard(
    plan: Plan,
    guests: Guests,
    duration: Duration,
    price: FinalizedPrice?,
    point: FinalizedPoint?,
    coupons: ImmutableList<Coupon>?,
    memberRateData: MemberRateData?,
    pointBreakdownState: PointBreakdownState,
    superSalePlanInfo: SuperSalePlanInfo?,
    isDated: Boolean,
    isPlanFavoriteEnabled: Boolean,
    isBookmarked: Boolean,
    isBookingEnabled: Boolean,
    onBookmarkClicked: (Boolean) -> Unit,
    toBooking: () -> Unit,
    toVacancyCalendar: () -> Unit,
    onEnrollClicked: (
        hotelId: Int,
        roomId: Int,
        maxGuest: Int,
        service: Int
    ) -> Unit,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    toTrackingWebView: (TrackingWebViewData) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Plain remember, unlike the point breakdown flag below, so these two sheet flags reset to
    // closed when the activity is recreated.
    var showPointDeductedPriceBottomSheet by remember { mutableStateOf(false) }
    var showMemberBenefitDetailBottomSheet by remember { mutableStateOf(false) }
    val pointDeductedPriceSheetState = rememberModalBottomSheetState()
    // skipPartiallyExpanded makes the benefit sheet open straight to full height, with no
    // half-expanded stop.
    val memberBenefitSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Shared by the point-deducted price sheet and the member benefit sheet to run their hide
    // animations.
    val coroutineScope = rememberCoroutineScope()
    // rememberSaveable keeps the point breakdown sheet open across configuration changes, which
    // the other two flags do not.
    var showPointBreakdownBottomSheet by rememberSaveable { mutableStateOf(false) }
    val pointBreakdownSheetState = rememberModalBottomSheetState()
    val pointBreakdownCoroutineScope = rememberCoroutineScope()
    // A null superSalePlanInfo counts as neither a pre-sale nor a sale plan.
    val isPreSuperSalePlan = superSalePlanInfo?.isPreSuperSalePlan ?: false
    val isSuperSalePlan = superSalePlanInfo?.isSuperSalePlan ?: false
    // Null whenever price is null, which also makes isEnrolledSuperUser false and skips the enroll
    // banner.
    val membership = price?.toDiscountMembership()
    // Comparing with true treats both a null membership and a null isMemberEnrolled as not
    // enrolled.
    val isEnrolledSuperUser = membership?.isMemberEnrolled == true
    val publicationStartDate = plan.publicationStartDate
    Column(modifier = modifier) {
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
        // A null media list is treated as empty, so the row and its trailing spacer are both
        // skipped.
        val latestPlanMedia = plan.planMedia
            .orEmpty()
        if (latestPlanMedia.isNotEmpty() && !plan.isPlanIdNull()) {
            MediaRow(
                latestPlanMedia.map { it.toMedia() }.toImmutableList(),
                modifier = Modifier
                    .testTag("roomDetailPlanCardMediaView")
            )
            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        }
        Column(modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium1)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)
            ) {
                // Weight 1 lets the text column take all width left over after the favorite toggle
                // in this row.
                Column(modifier = Modifier.weight(1f)) {
                    val salePlanText = plan.salePlan?.format(context)
                    // The sale tag appears when the plan has sale text, or when it is a super-sale
                    // plan even without such text; isSuperSale selects the tag's super-sale
                    // styling.
                    if (salePlanText != null || isSuperSalePlan) {
                        SalePlanTagComposable(
                            label = salePlanText.orEmpty(),
                            isSuperSale = isSuperSalePlan
                        )
                        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
                    }
                    val statusTags = plan.planStatus.orEmpty()
                    // Entered for a pre-super-sale plan even with no status tags, so
                    // PlanStatusTags can show the pre-sale marker on its own.
                    if (isPreSuperSalePlan || statusTags.isNotEmpty()) {
                        if (!plan.isPlanIdNull()) {
                            PlanStatusTags(
                                showPreSuperSale = isPreSuperSalePlan,
                                tags = statusTags.toImmutableList(),
                                modifier = Modifier
                                    .testTag("roomDetailPlanCardPlanStatusTags")
                            )
                        }
                        VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
                    }
                    TravelText(
                        text = plan.planName,
                        modifier = Modifier
                            .testTag("roomDetailPlanCardPlanName"),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                    )
                }
                // The favorite toggle needs both a plan id and the feature flag; its state comes
                // from isBookmarked and each tap goes to onBookmarkClicked.
                if (!plan.isPlanIdNull()) {
                    if (isPlanFavoriteEnabled) {
                        TravelFavoriteLottieToggle(
                            selected = isBookmarked,
                            onFavorite = onBookmarkClicked,
                            modifier = Modifier
                                .testTag("roomDetailPlanCardIsBookmarked")
                        )
                    }
                }
            }

            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
            PlanFeatures(
                plan = plan,
                modifier = Modifier
                    .testTag("roomDetailPlanCardPlanFeatures")
            )
            // Null plan tags become an empty list, which hides the section and its spacer.
            val tags = plan.planTags.orEmpty().toImmutableList()
            if (tags.isNotEmpty()) {
                VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
                PlanTags(
                    tags = tags,
                    modifier = Modifier
                        .testTag("roomDetailPlanCardPlanTags")
                )
            }
            val description = plan.planDescription.orEmpty()
            // Declared before the emptiness check, so the expansion state keeps the same place in
            // composition whether or not a description is shown. Each click flips it between three
            // lines and the full text.
            var showAllDescription by remember { mutableStateOf(false) }
            if (description.isNotEmpty()) {
                VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
                PlanDescription(
                    description = description,
                    color = TravelTheme.colors.onCanvasPrimary,
                    textStyle = TravelTheme.typography.labelMedium,
                    expanded = showAllDescription,
                    maxLines = 3,
                    modifier = Modifier
                        .testTag("roomDetailPlanCardPlanDescription"),
                    onClick = { showAllDescription = !showAllDescription },
                )
            }
            // The period line needs a plan id and both publication dates; if either date is null
            // nothing is drawn.
            if (!plan.isPlanIdNull() && publicationStartDate != null) {
                val publicationEndDate = plan.publicationEndDate
                if (publicationEndDate != null) {
                    VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
                    val start = publicationStartDate.format(withYearDate)
                    val end = publicationEndDate.format(withYearDate)

                    // The resource text holds the literal markers StartDate and EndDate, replaced
                    // by the dates formatted with withYearDate. A template reading "StartDate -
                    // EndDate" would show both formatted dates around the dash.
                    val string = stringResource(R.string.a_plan_detail_book_on_demand_duration)
                        .replace("StartDate" to start)
                        .replace("EndDate" to end)

                    TravelText(
                        text = string,
                        color = TravelTheme.colors.onCanvasPlaceHolder,
                        style = TravelTheme.typography.labelMedium,
                    )
                }
            }

            VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
            TravelDivider()
            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
            Column(verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3)) {
                plan.cancelPolicies?.let {
                    // The policy list starts expanded on a dated search and collapsed otherwise; a
                    // divider follows only when policies exist.
                    RoomDetailCancelPolicy(
                        cancelPolicies = it,
                        expanded = isDated,
                        modifier = Modifier
                            .testTag("roomDetailPlanCardRoomDetailCancelPolicy")
                    )
                    TravelDivider()
                }
                val memberRankBenefit = plan.memberRankBenefit
                memberRankBenefit?.let {
                    TravelText(
                        text = stringResource(R.string.a_intelclick_common_not_login_user_benefit_text),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
                    )
                    // Platinum and diamond each show a tag whose click opens the member benefit
                    // sheet. Any other rank shows only the heading above.
                    when (memberRankBenefit.rank) {
                        MemberRank.MEMBER_RANK_PLATINUM -> {
                            TravelProviderPlanRoomPlatinumTag {
                                showMemberBenefitDetailBottomSheet = true
                            }
                        }

                        MemberRank.MEMBER_RANK_DIAMOND -> {
                            TravelProviderPlanRoomDiamondTag {
                                showMemberBenefitDetailBottomSheet = true
                            }
                        }
                    }
                    TravelDivider()
                }
                // Requires isMemberEnrolled to be exactly false. A null enrollment value falls
                // through to the memberRateData branch, and so does a missing membership or an
                // undated search.
                if (isDated && membership != null && membership.isMemberEnrolled == false) {
                    val name = membership.membershipName
                    val rate = membership.discountedTotalCharge
                    val service = price?.toEnrollBannerPrice()
                    val membershipId = membership.membershipId
                    // All four values must be present, or this branch draws nothing and the
                    // memberRateData branch is not tried either.
                    if (name != null && rate != null && service != null && membershipId != null) {
                        // The membership id goes into the first callback argument.
                        val enrollMembershipId = membershipId.toInt()
                        @Suppress("UNCHECKED_CAST")
                        val enrollAction = onEnrollClicked as (Int, Int, Any?, Any?) -> Unit
                        // The discount text comes from the enroll-banner price of the finalized
                        // price, formatted with the yen symbol after the amount.
                        MembershipEnrollBanner(
                            detailedTitle = stringResource(membership.titleRes),
                            leadingIcon = membership.icon,
                            membershipName = name,
                            discountString = service.format(
                                YenSymbolAtEnd
                            ),
                            isDated = true,
                            // The click is the compiled banner action, EnrollClickAction kind 1: the membership
                            // id, then 0 for local payment (else 1), the discounted charge and the discount id.
                            onBannerClick = EnrollClickAction(
                                1,
                                enrollAction,
                                enrollMembershipId,
                                rate,
                                membership,
                                plan
                            ),
                            modifier = Modifier
                                .testTag("roomDetailPlanCardEnrollMembershipBanner")
                        )
                    }
                } else if (memberRateData != null) {
                    val superRate = memberRateData.memberStatus
                    // Any status other than ENROLLED is treated as not yet enrolled and gets the
                    // enroll banner instead of the applied tag.
                    if (superRate == MemberStatus.ENROLLED) {
                        TravelText(
                            text = stringResource(R.string.a_intelclick_common_not_login_user_benefit_text),
                            modifier = Modifier
                                .testTag("roomDetailPlanCardBenefit"),
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
                        )
                        TravelProviderPlanRoomMembershipAppliedTag(
                            membershipName = memberRateData.discount.name,
                            iconResource = memberRateData.discount.getRankIcon(),
                            maximumDiscountRate = memberRateData.discount.discountValue,
                            modifier = Modifier
                                .testTag("roomDetailPlanCardProviderPlanRoomMembershipAppliedTag")
                        )
                        TravelDivider()
                    } else {
                        // In the undated case the banner click passes memberRateData.membershipId
                        // as the first argument and 0 for the other three.
                        MembershipEnrollBanner(
                            detailedTitle = stringResource(memberRateData.discount.getRankTitleRes()),
                            leadingIcon = memberRateData.discount
                                .getRankIcon(),
                            membershipName = memberRateData.discount
                                .name,
                            discountString = memberRateData.discount
                                .getDiscountString(),
                            isDated = false,
                            onBannerClick = { onEnrollClicked(memberRateData.membershipId, 0, 0, 0) },
                            modifier = Modifier
                                .testTag("roomDetailPlanCardMemberRate")
                        )
                    }
                }
            }
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
            val planPrice = plan.price
            // Without a total there is nothing to price, so the price, discount breakdown, booking
            // button and room count are all replaced by the calendar prompt.
            if (planPrice == null || planPrice.total == null) {
                NoPlanOrRoomMessage(Modifier.testTag("roomDetailPlanCardNoPlanOrRoomMessage"))
                Spacer(Modifier.height(TravelTheme.spacing.small3))
                CheckVacancyCalendar(
                    Modifier.fillMaxWidth().testTag("roomDetailPlanCardCheckVacancyCalendar"),
                    toVacancyCalendar
                )
            } else {
                if (isPreSuperSalePlan) {
                    PreSuperSaleEligibleTags(
                        Modifier.fillMaxWidth().testTag("roomDetailPlanCardPreSuperSaleEligibleTags")
                    )
                    VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
                }
                val chargeBy = planPrice.chargeBy
                // Defaults to 1 when adultNumPerRoom is null.
                val roomCount = planPrice.adultNumPerRoom ?: 1
                val upPointRate = point?.toUpPointRate()
                // Point information is built only when the finalized point yields an up-point
                // rate. Its info click opens the point breakdown sheet by setting the saveable
                // flag.
                val pointInformation = if (upPointRate == null) {
                    null
                } else {
                    buildPointInformation(plan.paymentType, price, point, coupons, onPointInfoClick) {
                        showPointBreakdownBottomSheet = true
                    }
                }
                // The first slot shows a calendar button only on a dated search; the last callback
                // opens the point-deducted price sheet.
                VacancyAndPricePointInformation(
                    {
                        if (isDated) {
                            CheckVacancyCalendar(Modifier, toVacancyCalendar)
                        }
                    },
                    guests,
                    duration,
                    chargeBy,
                    roomCount,
                    price,
                    null,
                    isDated,
                    isEnrolledSuperUser,
                    null,
                    null,
                    null,
                    point,
                    pointInformation,
                    { showPointDeductedPriceBottomSheet = true }
                )
                // The breakdown card appears for an enrolled member or when at least one coupon
                // exists; a null coupon list counts as none.
                if (isEnrolledSuperUser || !coupons.isNullOrEmpty()) {
                    VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
                    // Only an enrolled, dated membership shows a rank badge in the breakdown
                    val icon: IconResource? = if (isEnrolledSuperUser && isDated) {
                        // Higher ranks supply their own icon, Regular picks a day or night variant
                        // from the current theme, and None or a missing rank gives no icon.
                        when (val discountMemberRank = membership?.discountMemberRank) {
                            DiscountMemberRank.HigherRank.Diamond,
                            DiscountMemberRank.HigherRank.Gold,
                            DiscountMemberRank.HigherRank.Platinum,
                            DiscountMemberRank.HigherRank.Silver ->
                                (discountMemberRank as DiscountMemberRank.HigherRank).icon

                            DiscountMemberRank.LowerRank.None -> null

                            DiscountMemberRank.LowerRank.Regular -> IconResource.ImageVector(
                                if (isNightMode()) Icons.Colored.RegularDark else Icons.Colored.Regular
                            )

                            null -> null
                        }
                    } else {
                        null
                    }
                    val membershipName = membership?.membershipName
                    val membershipDiscountAmount = membership?.membershipDiscountAmount
                    // All three parts must be present. For example, an undated search leaves icon
                    // null, so information is null and the card lists only coupons.
                    val information =
                        if (membershipName != null && icon != null && membershipDiscountAmount != null) {
                            DiscountMembershipInformation(membershipName, icon, membershipDiscountAmount)
                        } else {
                            null
                        }
                    DiscountBreakdownInfoCard(
                        information,
                        coupons ?: emptyList<Coupon>().toImmutableList(),
                        coupons?.recentExpirationDate(),
                        Modifier.testTag("roomDetailPlanCardDiscountBreakdownInfoCard")
                    )
                }
                VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
                // On a dated search the booking button honours isBookingEnabled; undated searches
                // get a full-width calendar button with its own test tag.
                if (isDated) {
                    BookingButton(
                        isBookingEnabled,
                        Modifier.fillMaxWidth().testTag("roomDetailPlanCardToBooking"),
                        toBooking
                    )
                } else {
                    CheckVacancyCalendar(
                        Modifier.fillMaxWidth().testTag("roomDetailPlanCardCheckVacancyCalendarIsNotDated"),
                        toVacancyCalendar
                    )
                }
                // Shown only when the plan reports an availability count.
                plan.availabilityCount?.let { remainedRoomCount ->
                    val count = remainedRoomCount.toInt()
                    VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
                    // count selects the plural form and is also the format argument; the
                    // RemainedNumberOfRooms marker is then replaced by the same number. With 3,
                    // the plural form for 3 is chosen and the marker becomes "3".
                    val roomCountText = pluralStringResource(R.plurals.remained_number_of_rooms, count, count)
                        .replace("RemainedNumberOfRooms" to count.toString())
                    TravelText(
                        text = roomCountText,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .testTag("roomDetailPlanCardRoomCount"),
                        color = TravelTheme.colors.accentPrimary,
                        style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
                    )
                }
            }
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
        }
    }
    // The flag is cleared only in invokeOnCompletion, after hide() finishes or is cancelled, so
    // the sheet animates out before it leaves composition.
    if (showPointDeductedPriceBottomSheet) {
        PointDeductedPriceBottomSheet(
            pointDeductedPriceSheetState,
            {
                coroutineScope.launch { pointDeductedPriceSheetState.hide() }.invokeOnCompletion {
                    showPointDeductedPriceBottomSheet = false
                }
            },
            Modifier.testTag("roomDetailPlanCardPointDeductedPriceBottomSheet")
        )
    }
    if (showMemberBenefitDetailBottomSheet) {
        // The benefit list is null when the plan has no member rank benefit.
        MemberBenefitDetailBottomSheet(
            memberBenefitSheetState,
            plan.memberRankBenefit?.benefits?.toImmutableList(),
            {
                coroutineScope.launch { memberBenefitSheetState.hide() }.invokeOnCompletion {
                    showMemberBenefitDetailBottomSheet = false
                }
            },
            Modifier.testTag("roomDetailPlanCardMemberBenefitDetailBottomSheet")
        )
    }
    if (showPointBreakdownBottomSheet) {
        // Rebuilt from the current price, point and coupons on each recomposition while open.
        // Unlike the card's copy, it does not depend on an up-point rate being present.
        val pointInformation = buildPointInformation(plan.paymentType, price, point, coupons, onPointInfoClick) {
            showPointBreakdownBottomSheet = true
        }
        PointBreakdownBottomSheet(
            pointBreakdownSheetState,
            {
                // Uses its own scope and, like the other sheets, clears the flag only once hiding
                // completes.
                pointBreakdownCoroutineScope.launch { pointBreakdownSheetState.hide() }.invokeOnCompletion {
                    showPointBreakdownBottomSheet = false
                }
            },
            pointInformation,
            toTrackingWebView,
            toDefaultWebView,
            pointBreakdownState
        )
    }
}

/**
 * Lays status items out through PlanStatusRow in a FlowRow, which wraps them onto new lines with
 * small2 vertical spacing. Items are passed through as a star-projected list.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PlanStatusTags(
    showPreSuperSale: Boolean,
    tags: ImmutableList<*>,
    modifier: Modifier = Modifier,
) {
    FlowRow(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
    ) {
        PlanStatusRow(showPreSuperSale, tags)
    }
}

/**
 * Wraps PlanTagRow in a FlowRow so tags wrap to further lines, with small2 spacing between lines.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PlanTags(
    tags: ImmutableList<PlanTag>,
    modifier: Modifier = Modifier,
) {
    FlowRow(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
    ) {
        PlanTagRow(tags)
    }
}

/**
 * Currency code of the device's default locale for the room and plan card previews, or "JPY"
 * when that locale has no currency (Currency.getInstance throws IllegalArgumentException).
 */
internal fun previewCurrencyCode(): String =
    try { Currency.getInstance(Locale.getDefault()).currencyCode } catch (e: IllegalArgumentException) { "JPY" }

/**
 * Two Preview annotations render the same composable once in light mode and once in night mode.
 */
@Preview(
    uiMode = UI_MODE_NIGHT_NO,
    name = "Room Detail Plan Card"
)
@Preview(
    uiMode = UI_MODE_NIGHT_YES,
    name = "Room Detail Plan Card (Dark)"
)
@Composable
fun PreviewRoomDetailPlanCard() {
    val currencyCode = previewCurrencyCode()

    // Arguments are positional to Plan's constructor. The money amounts use the device currency
    // code from previewCurrencyCode, so the preview renders without a fixed locale.
    val mockPlan = Plan(
        2,
        "サンプルプラン",
        null,
        "サンプルインは、銀座の街角にたたずむクラシカルなプチホテル。\u2028" +
            "ナチュラルなインテリアを配したお部屋でごゆっくりとお過ごしくださいませ。\u2028" +
            " ■おススメポイント■ ○ミネラルウォーター無料\u2028○ベッドはシ",
        listOf(
            PlanTag.GIFT_VOUCHER,
            PlanTag.CLUB_FLOOR,
            PlanTag.LATE_CHECK_OUT
        ),
        true,
        true,
        PaymentType.CREDIT_CARD,
        listOf(
            ProviderMedia("", "", "", "", "", "", "", "", "")
        ),
        Price(
            Money(50_000.0, currencyCode),
            600,
            1.0,
            Money(20_000.0, currencyCode),
            Money(10_000.0, currencyCode),
            Money(19_400.0, currencyCode),
            ChargeBy.ROOM
        ),
        1,
        null
    )

    // Draws only the sample plan's name inside the theme; orEmpty covers a null name.
    TravelTheme {
        Text(mockPlan.planName.orEmpty())
    }
}

@Preview(showBackground = true, widthDp = 320)
@Composable
fun PreviewNewPlanCard() {
    // Currency.getInstance with Locale.JAPAN always resolves, so this preview needs no fallback.
    val currencyCode = Currency.getInstance(Locale.JAPAN).currencyCode
    TravelTheme {
        Text(currencyCode)
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewPlanStatusTags() {
    TravelTheme {
        // With showPreSuperSale false and no tags, this renders an empty FlowRow.
        PlanStatusTags(
            showPreSuperSale = false,
            tags = persistentListOf<PlanTag>(),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewPlanTags() {
    TravelTheme {
        // An empty tag list renders an empty FlowRow.
        PlanTags(persistentListOf())
    }
}
