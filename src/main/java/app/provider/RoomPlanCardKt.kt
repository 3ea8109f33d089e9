/*
 * Renders one room on a provider page: its media, title, features and tags, a room-detail button,
 * and then either a no-plan message or a card for the room's first plan with a sale ribbon over
 * it. ProviderRoomCardPlans picks the first plan and its first promotion detail. It prefers the
 * promotion's price and point over the plan's own, looks up bookmark state, and hands navigation
 * callbacks down to PlanCard. PlanCard holds three saveable flags, each opening one bottom sheet,
 * and passes two of them into PlanCardContent so that content can raise them. Each sheet clears
 * its flag only after its hide animation finishes.
 */
package app.provider

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import app.gallery.ui.CounterType
import app.gallery.ui.MediaPager
import app.gallery.ui.PlaceholderType
import app.preview.MemberBenefitDetailBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import app.navigation.compose.PlanDetailRoute
import app.navigation.compose.SearchRoute
import app.promotion.ui.PointBreakdownBottomSheet
import app.promotion.ui.PointBreakdownState
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.card.TravelPlanStatusCard
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.SalePlanRibbonComposable
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.Coupon
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.MemberStatus
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.promotion.data.format
import jp.co.valvilio.travel.andro.promotion.data.toDiscountMembership
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import navargs.DefaultWebViewData
import navargs.TrackingWebViewData
import provider.data.Plan
import roomdetail.NoPlanOrRoomMessage
import roomdetail.ProviderRoomFeatures
import roomdetail.RoomTags
import roomdetail.ShowAnimatedContent
import provider.data.getProviderRoom
import provider.data.getProviderRoomWithoutMedia
import provider.data.toFinalizedPrice
import provider.data.toMedia
import provider.data.toNoCampaignPoint
import java.time.Duration
import java.time.LocalDate

@Composable
@OptIn(
    ExperimentalMaterial3Api::class,
)
/**
 * Draws one plan as a clickable status card and owns the bottom sheets the card can open. The card
 * body comes from PlanCardContent; the sheets are composed beside the card and appear only while
 * their flags are true.
 */
@Suppress("LongMethod", "LongParameterList", "CyclomaticComplexMethod")
fun PlanCard(
    plan: Plan,
    guests: Guests,
    duration: Duration,
    finalizedPrice: FinalizedPrice?,
    finalizedPoint: FinalizedPoint?,
    coupons: ImmutableList<Coupon>?,
    pointBreakdownState: PointBreakdownState,
    bookmark: MemberRateData?,
    isPlanAvailable: Boolean,
    hasNotAvailablePlan: Boolean,
    isCheckBookmark: Boolean,
    isBookmarked: Boolean,
    isEnableToReserve: Boolean,
    isPreSuperSalePlan: Boolean,
    onBookmarkClicked: (Boolean) -> Unit,
    toPlanDetail: (Int, String) -> Unit,
    toVacancyCalendar: (Int, Int) -> Unit,
    toSearch: (Int, Int, Int, Int) -> Unit,
    toBooking: (String, planId: Int, isPublicRate: Boolean) -> Unit,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    toTrackingWebView: (TrackingWebViewData) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Saveable flag for the point-deducted price sheet. It is handed to PlanCardContent as a
    // MutableState so the content can open the sheet, and it survives configuration changes.
    val isShowPointDeductedPrice = rememberSaveable { mutableStateOf(false) }
    // Saveable flag for the member benefit sheet, passed down the same way so the content can set
    // it.
    val isShowMembershipInfo = rememberSaveable { mutableStateOf(false) }
    val modalSheetState = rememberModalBottomSheetState()
    // With skipPartiallyExpanded, this sheet opens straight to full height instead of stopping at
    // a half-expanded state.
    val memberBenefitDetailBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // This scope runs the hide animations for the point-deducted price and member benefit sheets;
    // the point breakdown sheet uses its own scope below.
    val coroutineScope = rememberCoroutineScope()

    // Flag for the point breakdown sheet. PlanCardContent gets it, and buildPointInformation gets
    // a lambda that clears it.
    val isNeedToShowingPointBreakdown = rememberSaveable { mutableStateOf(false) }
    val pointSheetState = rememberModalBottomSheetState()
    val coroutineScopeForPointBreakdown = rememberCoroutineScope()
    // When finalizedPrice is null, this is null too, so the enrolment check below is false.
    val discountMembership = finalizedPrice?.toDiscountMembership()
    // && binds tighter than ||, so this reads (hasNotAvailablePlan && enrolled) || bookmark
    // enrolled. For example, with hasNotAvailablePlan false and bookmark.memberStatus ENROLLED,
    // the checkbox still shows.
    val isShowBookmarkCheckBox =
        hasNotAvailablePlan && discountMembership?.isMemberEnrolled == true ||
            bookmark?.memberStatus == MemberStatus.ENROLLED

    // The whole card is clickable and opens plan detail with page type 1 and the plan name, or an
    // empty name if it is null. The caller's modifier is chained after fillMaxWidth and clickable,
    // so it applies on top of them.
    TravelPlanStatusCard(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = {
                    toPlanDetail(1, plan.planName.orEmpty())
                },
            )
            .then(modifier),
        shape = TravelTheme.radius.large,
        contentPadding = PaddingValues(
            start = TravelTheme.spacing.medium1,
            top = TravelTheme.spacing.medium1,
            end = TravelTheme.spacing.medium1,
            bottom = TravelTheme.spacing.medium1,
        ),
        content = {
            PlanCardContent(
                plan = plan,
                isShowMembershipInfo = isShowMembershipInfo,
                hasNotAvailablePlan = hasNotAvailablePlan,
                bookmark = bookmark,
                isShowBookmarkCheckBox = isShowBookmarkCheckBox,
                toSearch = toSearch,
                discountMembership = discountMembership,
                finalizedPrice = finalizedPrice,
                isPreSuperSalePlan = isPreSuperSalePlan,
                finalizedPoint = finalizedPoint,
                guests = guests,
                duration = duration,
                coupons = coupons,
                isShowPointDeductedPrice = isShowPointDeductedPrice,
                isPlanAvailable = isPlanAvailable,
                isCheckBookmark = isCheckBookmark,
                isBookmarked = isBookmarked,
                onBookmarkClicked = onBookmarkClicked,
                toVacancyCalendar = toVacancyCalendar,
                onPointInfoClick = onPointInfoClick,
                isNeedToShowingPointBreakdown = isNeedToShowingPointBreakdown,
                isEnableToReserve = isEnableToReserve,
                toBooking = toBooking,
            )
        },
    )

    // Point-deducted price bottom sheet
    if (isShowPointDeductedPrice.value) {
        // Shown only while isShowPointDeductedPrice is true.
        PointDeductedPriceBottomSheet(
            sheetState = modalSheetState,
            onDismiss = {
                coroutineScope.launch { modalSheetState.hide() }.invokeOnCompletion {
                    // The flag is cleared only once the hide coroutine completes, so the sheet
                    // stays composed until its slide-out animation ends. invokeOnCompletion also
                    // fires if the coroutine is cancelled, so the flag is reset either way.
                    isShowPointDeductedPrice.value = false
                }
            },
            modifier = Modifier.testTag("providerDetailRoomPlanPlanCardPointDeductedPriceBottomSheet"),
        )
    }

    // Member Benefit detail bottom sheet
    if (isShowMembershipInfo.value) {
        // The benefit list is null when the plan has no memberRankBenefit or no benefits.
        MemberBenefitDetailBottomSheet(
            sheetState = memberBenefitDetailBottomSheetState,
            reviewData = plan.memberRankBenefit?.benefits?.toImmutableList(),
            onDismiss = {
                coroutineScope.launch { memberBenefitDetailBottomSheetState.hide() }.invokeOnCompletion {
                    // As with the other sheet, the flag is dropped only after the hide animation
                    // finishes.
                    isShowMembershipInfo.value = false
                }
            },
            modifier = Modifier.testTag("providerDetailRoomPlanPlanCardMemberBenefitDetailBottomSheet"),
        )
    }

    // Point breakdown bottom sheet
    if (isNeedToShowingPointBreakdown.value) {
        // The action handed to the sheet is built from the plan's payment type, price, point and
        // coupons. Its last argument closes the sheet by clearing the flag directly, without
        // running the hide animation.
        val paymentType = plan.paymentType
        val pointBreakdownContent = buildPointInformation(
            paymentType,
            finalizedPrice,
            finalizedPoint,
            coupons,
            onPointInfoClick,
            { isNeedToShowingPointBreakdown.value = false },
        )
        // Dismissing by gesture or scrim animates the sheet closed first. The action button path
        // above removes it at once instead.
        PointBreakdownBottomSheet(
            sheetState = pointSheetState,
            onDismiss = {
                coroutineScopeForPointBreakdown.launch { pointSheetState.hide() }.invokeOnCompletion {
                    // Cleared on completion, so the sheet leaves composition after it is hidden.
                    isNeedToShowingPointBreakdown.value = false
                }
            },
            onActionButtonClicked = pointBreakdownContent,
            toTrackingWebView = toTrackingWebView,
            toDefaultWebView = toDefaultWebView,
            pointBreakdownState = pointBreakdownState,
        )
    }
}

/**
 * Preview of the first sample plan. The !! and [0] throw if the sample room has null or empty
 * plans.
 */
@Composable
@Preview(showBackground = true)
fun PreviewPlanCard() {
    val defaultLanguageCurrencyCode = previewCurrencyCode()
    val room = defaultLanguageCurrencyCode.getProviderRoom()

    TravelTheme {
        PlanCardPreviewSurface(plan = room.plans!![0])
    }
}

/**
 * Preview of the second sample plan; the sample room must hold at least two plans, or the index
 * throws.
 */
@Composable
@Preview(showBackground = true)
fun PreviewPlanCardNoVacancy() {
    val defaultLanguageCurrencyCode = previewCurrencyCode()
    val room = defaultLanguageCurrencyCode.getProviderRoom()

    TravelTheme {
        PlanCardPreviewSurface(plan = room.plans!![1])
    }
}

/**
 * Same as the first preview but built from the media-less sample room, so the first plan is drawn
 * without images.
 */
@Composable
@Preview(showBackground = true)
fun PreviewPlanCardWithoutImages() {
    val defaultLanguageCurrencyCode = previewCurrencyCode()
    val room = defaultLanguageCurrencyCode.getProviderRoomWithoutMedia()

    TravelTheme {
        PlanCardPreviewSurface(plan = room.plans!![0])
    }
}

/**
 * Lays out a room header followed by its plans. A no-plan message replaces the plan cards only
 * when the room is unavailable and hasNotAvailablePlan is set. In every other case, including an
 * unavailable room with that flag false, the plan cards are drawn.
 */
@Composable
internal fun ProviderRoomCardPlans(
    providerId: Long,
    providerName: String,
    providerRoom: ProviderRoomCardState,
    pointBreakdownState: PointBreakdownState,
    hasNotAvailablePlan: Boolean,
    isCheckBookmark: Boolean,
    dates: Pair<LocalDate, LocalDate>,
    guests: Guests,
    duration: Duration,
    isAfterUseReserve: Boolean,
    onBookmarkClicked: (planId: Int, isBookmarkOn: Boolean) -> Unit,
    toRoomDetail: () -> Unit,
    toVacancyCalendar: (Int, Int) -> Unit,
    toBooking: (reservationUrl: String, planId: Int, isPublicRate: Boolean) -> Unit,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    navigateTo: (Direction) -> Unit,
    ribbonTopSpacing: (Dp) -> Unit,
    ribbonSpacing: Dp,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    toTrackingWebView: (TrackingWebViewData) -> Unit,
) {
    val room = providerRoom.room
    // Null room media becomes an empty list, so the pager always receives a list.
    MediaPager(
        items = room.roomMedia.orEmpty().map { it.toMedia() }.toImmutableList(),
        modifier = Modifier.padding(bottom = TravelTheme.spacing.medium1),
        counterType = CounterType.SLIDER,
        placeholderType = PlaceholderType.WITHOUT_PLACEHOLDER,
    )
    ProviderTitles(room.roomName, 0.0, null)
    VerticalSpacer(size = SizeValue(TravelTheme.spacing.small3),
    )
    ProviderRoomFeatures(
        roomType = room.roomType,
        usableRoomSize = room.roomSize,
        preferredRoomSizeUnit = room.roomSizeUnit,
        numberOfBathrooms = -1,
        numberOfCheckInTime = -1,
        bathroomType = room.bathroomType,
        showAnnouncements = false,
        isSmallBreak = false,
        minCapacity = room.roomCapacityMin,
        maxCapacity = room.roomCapacityMax,
    )
    // The tags block and its spacer appear only when roomTags is non-null. An empty, non-null list
    // still adds the spacer.
    room.roomTags?.let {
        VerticalSpacer(size = SizeValue(TravelTheme.spacing.small3),
        )
        RoomTags(
            tags = it.toImmutableList(),
        )
    }
    VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium1),
    )
    // The detail button is always shown, whether or not any plans follow.
    TravelGhostButton(
        textString = stringResource(R.string.provider_room_plan_see_room_detail_button_text),
        onClick = toRoomDetail,
        modifier = Modifier.testTag("providerDetailRoomPlanPlanSeeDetailButton"),
        trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
    )
    // Both conditions must hold for the message; if either is false, the plan branch runs.
    if (!room.isRoomAvailable && hasNotAvailablePlan) {
        NoPlanOrRoomMessage(
            modifier = Modifier
                .padding(top = TravelTheme.spacing.medium3),
        )
    } else {
        // At most three plans are kept. Only the first is drawn here; the same list of up to three
        // is passed to the expanded list below. A null or empty plan list draws nothing past the
        // button.
        room.plans?.take(3)?.let { list ->
            list.firstOrNull()?.let { plan ->
                val promotionDetail = providerRoom.promotionDetailList.firstOrNull()
                // Fallback price and point from the plan's own price; both are null when the plan
                // has no price.
                val finalizedPrice = plan.price?.toFinalizedPrice(plan.discountMembership)
                val finalizedPoint = plan.price?.toNoCampaignPoint()
                val superSalePlanInfo = promotionDetail?.superSalePlanInfo
                val bookmark = providerRoom.memberRateList
                    .find { it?.roomId == room.roomCode && it.planId == plan.planId }
                // A plan missing from bookmarkList counts as not bookmarked, because only an
                // explicit true passes the == true check.
                val isBookmarked = providerRoom.bookmarkList[plan.planId?.toLong()] == true
                val isSuperSalePlan = superSalePlanInfo?.isSuperSalePlan == true

                VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium2),
                )
                // The sale plan text is formatted with the current context and is null when the
                // plan has no sale plan.
                val formattedSalePlan = plan.salePlan?.format(LocalContext.current)
                // Leave room above the card for the sale plan ribbon
                if (formattedSalePlan != null || isSuperSalePlan) {
                    VerticalSpacer(size = SizeValue(ribbonSpacing))
                }
                // The Box stacks the card and the ribbon. The ribbon is drawn second, so it sits
                // on top of the card.
                Box {
                    // The promotion's price wins whenever one exists. For example, if
                    // promotionDetail.finalizedPrice is set, it replaces the plan-derived value;
                    // if the detail or its price is null, the plan's own price is used.
                    val finalizedPriceOrNull = if (promotionDetail == null || promotionDetail.finalizedPrice == null) {
                        finalizedPrice
                    } else {
                        promotionDetail.finalizedPrice
                    }
                    // Same rule for points: the promotion's point is used when present, otherwise
                    // the plan's no-campaign point.
                    val finalizedPointOrNull = if (promotionDetail == null || promotionDetail.finalizedPoint == null) {
                        finalizedPoint
                    } else {
                        promotionDetail.finalizedPoint
                    }
                    val promotionCoupons = promotionDetail?.couponList?.toImmutableList()
                    // With no promotion detail, reservation defaults to enabled.
                    val isEnableToReserve =
                        if (promotionDetail != null) promotionDetail.isEnableToReserve else true

                    // Missing super sale info counts as not pre-sale.
                    val isPreSuperSalePlan =
                        superSalePlanInfo?.isPreSuperSalePlan ?: false

                    PlanCard(
                        plan = plan,
                        guests = guests,
                        duration = duration,
                        finalizedPrice = finalizedPriceOrNull,
                        finalizedPoint = finalizedPointOrNull,
                        coupons = promotionCoupons,
                        pointBreakdownState = pointBreakdownState,
                        bookmark = bookmark,
                        isPlanAvailable = plan.isPlanIdNull(),
                        hasNotAvailablePlan = hasNotAvailablePlan,
                        isCheckBookmark = isCheckBookmark,
                        isBookmarked = isBookmarked,
                        isEnableToReserve = isEnableToReserve,
                        isPreSuperSalePlan = isPreSuperSalePlan,
                        onBookmarkClicked = {
                            onBookmarkClicked(plan.planId ?: 0, it)
                        },
                        toPlanDetail = { pageType, searchKey ->
                            navigateTo(
                                PlanDetailRoute(
                                    room = room,
                                    providerName = providerName,
                                    pageType = pageType,
                                    urlProviderId = providerId,
                                    searchKey = searchKey,
                                ),
                            )
                        },
                        toVacancyCalendar = toVacancyCalendar,
                        toSearch = { adultNum, childNum, roomNum, stayNum ->
                            navigateTo(
                                SearchRoute(
                                    providerId = providerId,
                                    room = room,
                                    planId = plan.planId,
                                    reservationPeriod = dates,
                                    guests = guests,
                                    hasNotAvailablePlan = hasNotAvailablePlan,
                                    adultNum = adultNum,
                                    childNum = childNum,
                                    roomNum = roomNum,
                                    stayNum = stayNum,
                                ),
                            )
                        },
                        toBooking = { reservationUrl, planId, isPublicRate ->
                            toBooking(reservationUrl, planId, isPublicRate)
                        },
                        onPointInfoClick = onPointInfoClick,
                        toTrackingWebView = toTrackingWebView,
                        toDefaultWebView = toDefaultWebView,
                        modifier = Modifier.testTag("providerDetailRoomPlanPlanCard_${plan.planId}"),
                    )
                    // The ribbon is composed even when there is no sale label and the plan is not
                    // a super sale. It reports its top spacing back through ribbonTopSpacing.
                    SalePlanRibbonComposable(
                        label = formattedSalePlan ?: "",
                        isSuperSale = isSuperSalePlan,
                        ribbonTopSpacing = ribbonTopSpacing,
                    )
                }

                // The further-plans section is composed only when the room reports more than one
                // plan in total.
                if (room.planTotal > 1) {
                    // The section animates whenever isAfterUseReserve changes. The content lambda
                    // gets the target state as it and passes it along, together with the capped
                    // plan list and every callback this screen received.
                    ShowAnimatedContent(
                        targetState = isAfterUseReserve,
                        content = {
                            // RoomPlanListContent's compiled form, RoomPlanListContent2, draws the further plans.
                            RoomPlanListContent2(
                                list, room, toRoomDetail, providerRoom.promotionDetailList, providerRoom, ribbonSpacing,
                                guests, duration, pointBreakdownState, hasNotAvailablePlan, isCheckBookmark, toVacancyCalendar,
                                toBooking, onPointInfoClick, toTrackingWebView, toDefaultWebView, ribbonTopSpacing,
                                onBookmarkClicked, navigateTo, providerId, providerName, dates,
                            ).invoke(this, it)
                        },
                    )
                }
            }
        }
    }
}
