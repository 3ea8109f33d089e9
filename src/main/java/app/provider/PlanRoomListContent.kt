/*
 * Renders the room cards of one plan after its first room, then an optional button to see every
 * room. For each remaining room it pairs a promotion detail by position and picks the first member
 * rate matching the room code and the searched plan. Promoted price and points win over values
 * derived from the room's own price. Selections, bookings and see-more clicks all go back through
 * constructor callbacks. Only the room-select callback is kept between compositions, through
 * remember.
 */
package app.provider

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import java.time.Duration
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.collections.immutable.toImmutableList
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import app.promotion.ui.PointBreakdownState
import provider.data.ProviderPlan
import provider.data.toFinalizedPrice
import provider.data.toNoCampaignPoint

internal class PlanRoomListContent(
    private val rooms: List<Room>,
    private val searchCondition: ProviderPlan,
    private val onSeeMoreClick: () -> Unit,
    private val roomDetails: List<PromotionDetail>,
    private val memberRates: PlanListToShow,
    private val guests: Guests,
    private val duration: Duration,
    private val pointPolicy: PointBreakdownState,
    private val isMember: Boolean,
    private val showMemberRate: Boolean,
    private val onRoomClick: (Any?) -> Unit,
    private val roomKey: Long,
    private val listKey: String,
    private val onPlanClick: (Any?, Any?) -> Unit,
    private val onCouponClick: (Any?) -> Unit,
    private val onFavoriteClick: (Any?) -> Unit,
    private val onDetailClick: (Any?) -> Unit,
    private val priceRange: Pair<*, *>,
    private val onMemberRateClick: (Any?, Any?) -> Unit
) {
    /**
     * Being an extension on AnimatedContentScope, this can only be called from inside
     * AnimatedContent content; the body itself uses no member of that scope.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(
        shouldShowRooms: Boolean
    ) {
        // When rooms are hidden nothing is composed, so the column and every card leave
        // composition.
        if (!shouldShowRooms) return

        Column(
            modifier = Modifier
        ) {
            // The first room is skipped, and roomDetails is shifted the same way so the indexes
            // stay aligned. With rooms [A, B, C], B at roomIndex 0 reads roomDetails[1] and C
            // reads roomDetails[2]. An empty roomDetails gives a null detail for every room. A
            // non-empty one shorter than rooms makes get throw.
            rooms.drop(1).forEachIndexed { roomIndex, room ->
                val promotionDetail = roomDetails.ifEmpty { null }?.drop(1)?.get(
                    roomIndex,
                )

                // Default room price and points
                val defaultPrice = room.price?.toFinalizedPrice(room.discountMembership)
                val defaultPoint = room.price?.toNoCampaignPoint()

                // Check for room code & plan code match member rates
                val memberRate = memberRates.memberRateList.firstOrNull {
                    // Only the first rate matching both codes is used; when the search has no
                    // planId, no rate with a non-null planId can match.
                    it.roomId == room.roomCode && it.planId == searchCondition.planId
                }

                // Top spacing
                VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))

                // Calculate the finalized price and point
                val roomFinalizedPrice = promotionDetail?.finalizedPrice ?: defaultPrice
                // A missing detail, or a null field in it, falls back to the price-derived value,
                // which is itself null when room.price is null.
                val roomFinalizedPoint = promotionDetail?.finalizedPoint ?: defaultPoint
                val coupons = promotionDetail?.couponList?.toImmutableList()

                // Cards carry a section header only when the search is not narrowed to one plan.
                val shouldShowSectionTitle = searchCondition.planId == null

                // Room Card
                RoomCard(
                    room = room,
                    guests = guests,
                    stayDuration = duration,
                    finalizedPrice = roomFinalizedPrice,
                    finalizedPoint = roomFinalizedPoint,
                    couponList = coupons,
                    pointPolicy = pointPolicy,
                    memberRateInfo = memberRate,
                    shouldAddHeader = shouldShowSectionTitle,
                    isLoggedIn = isMember,
                    isMemberRateEnabled = showMemberRate,
                    onSelectRoom = remember(onRoomClick, roomKey, listKey) {
                        // Remembered with the callback and both keys as keys, so RoomCard gets the
                        // same instance across recompositions until one of them changes; the two
                        // callbacks below are rebuilt on every composition.
                        RoomSelectCallback(
                            onRoomClick,
                            roomKey,
                            listKey,
                            1
                        )
                    },
                    onSelectPlan = onPlanClick,
                    onSelectMemberRate = SearchResultNavigation(
                        onRoomClick,
                        isMember,
                        room,
                        roomKey,
                        searchCondition,
                        priceRange,
                        guests,
                        1
                    ),
                    onNextClick = RoomBookingClick(
                        onMemberRateClick,
                        room,
                        1
                    ),
                    onCouponClick = onCouponClick,
                    onFavoriteClick = onFavoriteClick,
                    onDetailClick = onDetailClick,
                    modifier = Modifier.testTag(
                        "providerDetailRoomPlanPlanViewListItemPlanCardRoomsRoomCard_${room.roomCode}"
                    )
                )
            }

            val roomTotal = searchCondition.roomTotal
            // The button appears only for more than three rooms: a total of 4 shows it, 3 does
            // not. The plural form is chosen from roomTotal, and the pair "Number" to that same
            // total goes to the replace extension.
            if (roomTotal > 3) {
                TravelOutlinedButton(
                    textString = pluralStringResource(
                        R.plurals.travel_provider_plan_all,
                        roomTotal
                    ).replace("Number" to "${searchCondition.roomTotal}"),
                    onClick = onSeeMoreClick,
                    size = ButtonSize.Large,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(top = TravelTheme.spacing.medium2)
                        .testTag("providerDetailRoomPlanPlanViewListItemPlanCardRoomsSeeMoreRooms"),
                )
            }
        }
    }
}
