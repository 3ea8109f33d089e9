/*
 * Renders one room row of a plan detail list. For the item at the given index it works out the
 * price and points, preferring values from the promotion detail and falling back to values derived
 * from the room's own price. These go with the search, guest and booking context into
 * PlanDetailRoomCard. Booking, calendar and coupon handlers are built as small action objects that
 * capture that same context. A spacer and a launched effect follow the card.
 */
package app.provider

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.promotion.ui.PointBreakdownState
import app.rpc.args.SearchNavigation
import app.search.ui.FunctionRefDispatcher
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.radius
import jp.co.valvilio.travel.andro.promotion.data.Coupon
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.toFinalizedPrice
import provider.data.toNoCampaignPoint
import java.time.Duration

private class PlanRoomItemContent(
    private val items: List<PlanDetailRoomToShow>,
    private val onRoomClick: (Room) -> Unit,
    private val selectedCount: Int?,
    private val searchCondition: SearchNavigation,
    private val guests: Guests,
    private val duration: Duration,
    private val memberRate: MemberRateData,
    private val pointInfo: PointBreakdownState,
    private val hasCampaign: Boolean,
    private val showPoints: Boolean,
    private val onPlanClick: (Room) -> Unit,
    private val priceRange: Pair<Int, Int>?,
    private val timestamp: Long,
    private val sortOrder: FinishedPlanState?,
    private val isLoading: Boolean,
    private val planCode: String,
    private val onCouponClick: (Coupon) -> Unit
): LazyItemScope.(Int) -> Unit {
    @Composable
    override fun LazyItemScope.invoke(index: Int) {

        // The index comes from the lazy list and must fall within items, or this throws.
        val detailRoomWithCalendarPlan = items[index]
        val room = detailRoomWithCalendarPlan.room
        // promotionDetail may be null, and every use below treats it as optional.
        val promotionDetail = detailRoomWithCalendarPlan.promotionDetail
        // The price is derived from the room price and its membership discount; it is null when
        // the room has no price.
        val finalizedPrice = room.price?.let {
            toFinalizedPrice(it,room.discountMembership)
        }
        // The point value without any campaign is also null when the room has no price.
        val finalizedPoint =  room.price?.let {
            it.toNoCampaignPoint()
        }
        // Padding is horizontal only; the card's weight(1f, true) modifier makes it fill the rest
        // of the row.
        Row(
            modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2)
        ) {
            // A promotion's finalized price overrides the room-derived one, and coupons are passed
            // only when the promotion has a coupon list; isNoSelection is true exactly when
            // selectedCount is null.
            PlanDetailRoomCard(
                room = room,

                guests = guests,
                duration = duration,
                price = promotionDetail?.finalizedPrice ?: finalizedPrice,
                point = when {
                    // For example, a promotion whose finalizedPoint is null falls through to the
                    // point derived from the room price.
                    promotionDetail != null && promotionDetail.finalizedPoint != null -> promotionDetail.finalizedPoint
                    else -> finalizedPoint
                },
                coupons = promotionDetail?.couponList?.let { com.google.android.gms.internal.measurement.g2_2.c0(it) },
                memberRate = memberRate,
                pointInfo = pointInfo,
                isNoSelection = selectedCount == null,
                hasCampaign = hasCampaign,
                showPoints = showPoints,
                onPlanClick = onPlanClick,
                bookingAction = BookingRequestAction(
                    priceRange = priceRange,
                    timestamp = timestamp,
                    selectedCount = selectedCount,
                    room = room,
                    guests = guests,
                    sortOrder = sortOrder,
                    searchCondition = searchCondition,
                    isLoading = isLoading,
                    planCode = planCode
                ),
                calendarHandler = CalendarSelectionHandler(
                    searchCondition = searchCondition,
                    priceRange = priceRange,
                    timestamp = timestamp,
                    selectedCount = selectedCount,
                    room = room,
                ),
                roomBookingLambda = RoomBookingLambda(
                    room = room,
                    onCouponClick = onCouponClick,
                    timestamp = timestamp,
                    selectedCount = selectedCount,
                    priceRange = priceRange,
                    guests = guests
                ),
                onPrimarySearchAction = FunctionRefDispatcher(searchCondition, 12),
                onSecondarySearchAction = FunctionRefDispatcher(searchCondition, 13),
                modifier = Modifier
                    .border(1.dp, TravelTheme.colors.outline, radius.large, )
                    .weight(1f, true)
                    .testTag("planDetailPlanDetailRoomItem_${room.roomCode}")
            )
        }
        // The spacing below each card uses the same medium2 token as the horizontal padding.
        VerticalSpacer(SpacerSize(TravelTheme.spacing.medium2))
        // Reports the room as displayed once per room code, not on every composition.
        LaunchedEffect(room.roomCode) { onRoomClick(room) }
    }
}
