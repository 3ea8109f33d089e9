/*
 * Draws a plan card's body and, through RoomCard, each of its rooms. ProviderPlanCardContent
 * unpacks the PlanListToShow: photos, status and plan tags, the plan name and meal/payment
 * features, the member-rank tag, then the plan's first room. That room is drawn directly with the
 * plan's first promotion detail, and the remaining rooms go to PlanRoomListContent inside an
 * animated section. The vacancy-calendar callback is wrapped once, so every room card looks up the
 * children count for its own room code. RoomCard keeps two saveable flags that decide which of its
 * two bottom sheets is showing; both sheets share one sheet state and one coroutine scope for
 * hiding.
 */
package app.provider

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.gallery.ui.CounterType
import app.gallery.ui.MediaPager
import app.gallery.ui.PlaceholderType
import app.promotion.ui.PointBreakdownBottomSheet
import app.promotion.ui.PointBreakdownState
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import com.ramcosta.composedestinations.spec.Direction
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderPlanRoomDiamondTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderPlanRoomMembershipAppliedTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderPlanRoomPlatinumTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.Coupon
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.promotion.data.getRankIcon
import jp.co.valvilio.travel.andro.provider.data.MemberRank
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import navargs.DefaultWebViewData
import navargs.TrackingWebViewData
import provider.data.toFinalizedPrice
import provider.data.toMedia
import provider.data.toNoCampaignPoint
import roomdetail.BookingButton
import roomdetail.CheckVacancyCalendar
import roomdetail.NoPlanOrRoomMessage
import roomdetail.ProviderRoomFeatures
import roomdetail.RoomTags
import roomdetail.ShowAnimatedContent

// The plan card's body and its room card, which ProviderPlanCard (ProviderPlanCardKt) and PlanRoomListContent name and
// no file holds, written from their calls with the pieces the room card's body (ProviderRoomCardPlans, PlanCardContent)
// draws.

/**
 * A plan card's body: the plan's photos, its name (a tap opens the plan detail), meal and payment tags
 * (ProviderPlanFeatures), status and plan tags and the member-rank benefit (its tag opens the card's benefit sheet);
 * then the plan's first room and, while the card's see-more is open, its further rooms (PlanRoomListContent).
 * The rooms take the card's two flags as the room card's body (ProviderRoomCardPlans) takes the room card's.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
internal fun ProviderPlanCardContent(
    providerId: Long,
    providerName: String,
    providerPlan: PlanListToShow,
    pointBreakdownState: PointBreakdownState,
    isBookmarked: Boolean,
    isExpanded: Boolean,
    dates: Pair<LocalDate, LocalDate>,
    guests: Guests,
    duration: Duration,
    onBookmarkClicked: (planId: Int, isBookmarked: Boolean) -> Unit,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    toPlanDetail: () -> Unit,
    navigateTo: (Direction) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    toTrackingWebView: (TrackingWebViewData) -> Unit,
    toBookingWebView: (String, String) -> Unit,
    toVacancyCalendar: (roomCode: String, adults: Int, children: Int) -> Unit,
    isRoomPlansExpanded: Boolean,
    isMemberSheetVisible: Boolean,
    toggleMemberSheetVisibility: () -> Unit,
) {
    // All later sections read from this plan; providerPlan itself is used only for its promotion
    // and member-rate lists.
    val plan = providerPlan.plan
    // A null or empty media list draws no pager and no bottom padding.
    plan.planMedia?.takeIf { it.isNotEmpty() }?.let { media ->
        MediaPager(
            items = media.map { it.toMedia() }.toImmutableList(),
            modifier = Modifier.padding(bottom = TravelTheme.spacing.medium1),
            counterType = CounterType.SLIDER,
            placeholderType = PlaceholderType.WITHOUT_PLACEHOLDER,
        )
    }
    // Status tags and the spacer after them appear only when the plan has at least one status.
    plan.planStatus?.takeIf { it.isNotEmpty() }?.let {
        // The list is converted to an immutable list, which the Compose tag component takes.
        PlanStatusTags(false, it.toImmutableList())
        VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
    }
    // A tap on the name opens the plan detail; the test tag lets UI tests find the name.
    TravelText(
        text = plan.planName,
        modifier = Modifier.clickable(onClick = toPlanDetail).testTag("providerDetailRoomPlanPlanViewListItemPlanName"),
        color = TravelTheme.colors.onCanvasPrimary,
        style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
    )
    // Features always follow the name after a fixed gap.
    VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
    // Meal flags and payment type are passed straight through.
    ProviderPlanFeatures(plan.dinnerIncluded, plan.breakfastIncluded, plan.paymentType)
    // The spacer sits inside the let, so a plan without tags leaves no empty gap.
    plan.planTags?.takeIf { it.isNotEmpty() }?.let {
        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        PlanTags(it.toImmutableList())
    }
    // A plan without a member-rank benefit skips the spacer and the tag.
    plan.memberRankBenefit?.let { benefit ->
        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        // Each of the two ranks has its own tag, and both info buttons flip the card's
        // member-sheet flag. Any other rank draws no tag, but the spacer above is still added.
        when (benefit.rank) {
            MemberRank.MEMBER_RANK_PLATINUM -> TravelProviderPlanRoomPlatinumTag(onInfoClick = toggleMemberSheetVisibility)
            MemberRank.MEMBER_RANK_DIAMOND -> TravelProviderPlanRoomDiamondTag(onInfoClick = toggleMemberSheetVisibility)
        }
    }
    // A plan with null rooms is treated as having none, so no room card is drawn.
    val rooms = plan.rooms.orEmpty()
    // A room's vacancy link hands its code and adults; the calendar takes the room's children without a free stay too.
    val toRoomVacancyCalendar: (Any?, Any?) -> Unit = { roomCode, adults ->
        toVacancyCalendar(roomCode as String, adults as Int, rooms.firstOrNull { it.roomCode == roomCode }?.childWithoutFreeNum ?: 0)
    }
    // Only the first room is drawn here, and it is paired with the first promotion detail; the
    // further rooms are drawn below.
    rooms.firstOrNull()?.let { room ->
        // The first room as PlanRoomListContent draws each further one.
        val promotionDetail = providerPlan.promotionDetailList.firstOrNull()
        // The medium2 gap separates the plan's body from its first room.
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        // If there is no promotion price, the price falls back to the room's own price with its
        // membership discount, and to the points without a campaign. If both are null, RoomCard
        // shows the no-vacancy message. The member rate must match both this room's code and this
        // plan's id.
        RoomCard(
            room = room,
            guests = guests,
            stayDuration = duration,
            finalizedPrice = promotionDetail?.finalizedPrice ?: room.price?.toFinalizedPrice(room.discountMembership),
            finalizedPoint = promotionDetail?.finalizedPoint ?: room.price?.toNoCampaignPoint(),
            couponList = promotionDetail?.couponList?.toImmutableList(),
            pointPolicy = pointBreakdownState,
            memberRateInfo = providerPlan.memberRateList.firstOrNull { it.roomId == room.roomCode && it.planId == plan.planId },
            shouldAddHeader = plan.planId == null,
            isLoggedIn = isBookmarked,
            isMemberRateEnabled = isExpanded,
            onSelectRoom = RoomSelectCallback(navigateTo as (Any?) -> Unit, providerId, providerName, 1),
            onSelectPlan = toRoomVacancyCalendar,
            onSelectMemberRate = SearchResultNavigation(navigateTo as (Any?) -> Unit, isBookmarked, room, providerId, plan, dates, guests, 1),
            onNextClick = RoomBookingClick(toBookingWebView, room, 1),
            onCouponClick = onPointInfoClick as (Any?) -> Unit,
            onFavoriteClick = toDefaultWebView as (Any?) -> Unit,
            onDetailClick = toTrackingWebView as (Any?) -> Unit,
            modifier = Modifier.testTag("providerDetailRoomPlanPlanViewListItemPlanCardRoomsRoomCard_${room.roomCode}"),
        )
    }
    // The gate uses the plan's roomTotal rather than the size of the rooms list. A plan whose
    // total is 1 never shows the expandable section.
    if (plan.roomTotal > 1) {
        // The further rooms animate in and out as the card's see-more flag changes.
        ShowAnimatedContent(targetState = isRoomPlansExpanded) {
            // PlanRoomListContent is given the same lists, flags and callbacks as the first room,
            // and its result is invoked with the value passed in by ShowAnimatedContent.
            with(
                PlanRoomListContent(
                    rooms, plan, toPlanDetail, providerPlan.promotionDetailList, providerPlan, guests, duration,
                    pointBreakdownState, isBookmarked, isExpanded, navigateTo as (Any?) -> Unit, providerId, providerName,
                    toRoomVacancyCalendar, onPointInfoClick as (Any?) -> Unit, toDefaultWebView as (Any?) -> Unit,
                    toTrackingWebView as (Any?) -> Unit, dates, toBookingWebView as (Any?, Any?) -> Unit,
                ),
            ) { invoke(it) }
        }
    }
}

/**
 * A room of a plan card: its photos (as a section's head, for a plan with no id), its name (a tap opens the room
 * detail), features and tags, the member rate applied (signed in, with a member rate for the room), then the price
 * and points for the stay (the points open the point breakdown, the point-deducted price its sheet) with Reserve
 * (the room's booking step), or with no price the no-vacancy message and the vacancy calendar's link.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongParameterList", "UNUSED_PARAMETER")
@Composable
internal fun RoomCard(
    room: Room,
    guests: Guests,
    stayDuration: Duration,
    finalizedPrice: FinalizedPrice?,
    finalizedPoint: FinalizedPoint?,
    couponList: ImmutableList<Coupon>?,
    pointPolicy: PointBreakdownState,
    memberRateInfo: MemberRateData?,
    shouldAddHeader: Boolean,
    isLoggedIn: Boolean,
    isMemberRateEnabled: Boolean,
    onSelectRoom: (Any?, Any?) -> Unit,
    onSelectPlan: (Any?, Any?) -> Unit,
    onSelectMemberRate: (Int, Int, Int, Int) -> Unit,
    onNextClick: (String) -> Unit,
    onCouponClick: (Any?) -> Unit,
    onFavoriteClick: (Any?) -> Unit,
    onDetailClick: (Any?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The flag for the point-deducted-price sheet. rememberSaveable keeps it across configuration
    // changes, so an open sheet stays open.
    val isShowPointDeductedPrice = rememberSaveable { mutableStateOf(false) }
    // The flag for the point-breakdown sheet, saved the same way.
    val isShowPointBreakdown = rememberSaveable { mutableStateOf(false) }
    // Only one sheet is expected at a time, so both sheets use this one state.
    val sheetState = rememberModalBottomSheetState()
    // Used to run the sheet's hide animation before its flag is cleared.
    val scope = rememberCoroutineScope()
    // Every section of the room card is separated by the small3 gap.
    androidx.compose.foundation.layout.Column(modifier, verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3)) {
        // Room photos are drawn only when the caller asks for a header (in the plan card, a plan
        // with no id) and the room has media.
        if (shouldAddHeader && !room.roomMedia.isNullOrEmpty()) {
            MediaPager(
                items = room.roomMedia.map { it.toMedia() }.toImmutableList(),
                counterType = CounterType.SLIDER,
                placeholderType = PlaceholderType.WITHOUT_PLACEHOLDER,
            )
        }
        // A tap on the name passes the room's code and name to onSelectRoom.
        TravelText(
            text = room.roomName,
            modifier = Modifier.clickable { onSelectRoom(room.roomCode, room.roomName) }
                .testTag("providerDetailRoomPlanPlanViewListItemPlanCardRoomName"),
            color = TravelTheme.colors.primary,
            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
        )
        // The -1 values, along with showAnnouncements and isSmallBreak set to false, are passed as
        // fixed values for these two counts and the two flags.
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
        // Null room tags draw nothing; an empty list is still passed on.
        room.roomTags?.let { RoomTags(it.toImmutableList()) }
        // The applied-membership tag needs both the login flag and a member rate for this room.
        if (isLoggedIn && memberRateInfo != null) {
            // The tag shows the discount's name, its rank icon and its value.
            TravelProviderPlanRoomMembershipAppliedTag(memberRateInfo.discount.name, memberRateInfo.discount.getRankIcon(), memberRateInfo.discount.discountValue)
        }
        // Kept in a local val so the smart cast to non-null holds in the else branch.
        val price = room.price
        // A missing room price or any finalized price other than Priced (including null) counts as
        // no vacancy.
        if (price == null || finalizedPrice !is FinalizedPrice.Priced) {
            // In place of the price block, a no-vacancy message and the vacancy-calendar link are
            // shown.
            NoPlanOrRoomMessage()
            // The calendar link fills the width; the test tag lets UI tests find it.
            CheckVacancyCalendar(Modifier.fillMaxWidth().testTag("providerDetailRoomPlanPlanViewListItemPlanCardCheckVacancyCalendar")) {
                // Passes the room code and its undated adult count; in the plan card, the wrapper
                // adds the room's children.
                onSelectPlan(room.roomCode, room.undatedCalendarAdultNum)
            }
        } else {
            // Adults per room defaults to 1 when absent. Enrollment counts only when the discount
            // membership says true; null counts as not enrolled. Tapping the points sets the
            // breakdown flag, and the last lambda sets the deducted-price flag.
            VacancyAndPricePointInformation(
                {}, guests, stayDuration, price.chargeBy, price.adultNumPerRoom ?: 1, finalizedPrice, couponList, true,
                finalizedPrice.discountMembership?.isMemberEnrolled == true, finalizedPrice.discountMembership?.membershipName, null, null,
                finalizedPoint,
                buildPointInformation(room.paymentType ?: jp.co.valvilio.travel.andro.search.data.PaymentType.UNKNOWN, finalizedPrice,
                    finalizedPoint, couponList, onCouponClick) { isShowPointBreakdown.value = true },
                { isShowPointDeductedPrice.value = true },
            )
            // The Reserve button appears only on the priced path.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The button is enabled for any availability count except zero. A null booking URL
                // is passed on as an empty string.
                BookingButton(room.availabilityCount != 0, Modifier.fillMaxWidth()) { onNextClick(room.bookingStepUrl.orEmpty()) }
            }
        }
    }
    // The sheets are drawn outside the column, so they do not take part in its spacing.
    if (isShowPointDeductedPrice.value) {
        // Dismissing first finishes the hide animation and only then clears the flag, so the sheet
        // stays composed until it has slid away.
        PointDeductedPriceBottomSheet(
            sheetState = sheetState,
            onDismiss = { scope.launch { sheetState.hide() }.invokeOnCompletion { isShowPointDeductedPrice.value = false } },
        )
    }
    // Shown while its flag is set; it shares the same sheet state as the other sheet.
    if (isShowPointBreakdown.value) {
        // The action button clears the flag at once, with no hide animation. The sheet's links
        // lead to the tracking and default web-view callbacks, which the room card received as
        // onDetailClick and onFavoriteClick.
        PointBreakdownBottomSheet(
            sheetState = sheetState,
            onDismiss = { scope.launch { sheetState.hide() }.invokeOnCompletion { isShowPointBreakdown.value = false } },
            onActionButtonClicked = { isShowPointBreakdown.value = false },
            toTrackingWebView = onDetailClick,
            toDefaultWebView = onFavoriteClick,
            pointBreakdownState = pointPolicy,
        )
    }
}
